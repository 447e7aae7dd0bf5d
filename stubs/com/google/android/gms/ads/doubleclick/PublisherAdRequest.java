// Stand-in for the ads SDK's PublisherAdRequest: a request that carries nothing; no ad is ever loaded.
package com.google.android.gms.ads.doubleclick;

public class PublisherAdRequest {

    public static class Builder {
        public PublisherAdRequest build() {
            return new PublisherAdRequest();
        }
    }
}
