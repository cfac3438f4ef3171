// Stand-in for the myTarget SDK.
package com.my.target.common.models;

/**
 * Declares no methods here, unlike the SDK's, which exposes getCode and getMessage.
 */
public interface IAdLoadingError {

    IAdLoadingError BID_NOT_READ = new IAdLoadingError() {
        @Override
        public String toString() {
            return "the bid holds no ad that can be read";
        }
    };
}
