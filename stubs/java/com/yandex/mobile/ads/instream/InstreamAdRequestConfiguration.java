/*
 * Stand-in for the Yandex mobile ads SDK (instream video ads), which no registry here serves: only
 * the members the app calls. It loads no ads: every request fails with "no ad".
 */
package com.yandex.mobile.ads.instream;

import java.util.Collections;
import java.util.Map;

/** What to ask for: the page id, an optional category and extra parameters. */
public final class InstreamAdRequestConfiguration {
    private final String pageId;
    private final String categoryId;
    private final Map<String, String> parameters;

    private InstreamAdRequestConfiguration(Builder builder) {
        pageId = builder.pageId;
        categoryId = builder.categoryId;
        parameters = builder.parameters;
    }

    public static final class Builder {
        private final String pageId;
        private String categoryId;
        private Map<String, String> parameters = Collections.emptyMap();

        public Builder(String pageId) {
            this.pageId = pageId;
        }

        public Builder setCategoryId(String categoryId) {
            this.categoryId = categoryId;
            return this;
        }

        public Builder setParameters(Map<String, String> parameters) {
            this.parameters = parameters;
            return this;
        }

        public InstreamAdRequestConfiguration build() {
            return new InstreamAdRequestConfiguration(this);
        }
    }
}
