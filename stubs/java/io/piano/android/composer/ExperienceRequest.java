// Stand-in for io.piano.android.composer.ExperienceRequest (Piano Composer SDK), which Maven
// Central does not serve: what an experience is asked for (the page's tags, custom variables and
// the user's token).
package io.piano.android.composer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ExperienceRequest {
    public final List<String> tags;
    public final Map<String, String> customVariables;
    public final String userToken;

    private ExperienceRequest(Builder builder) {
        tags = new ArrayList<>(builder.tags);
        customVariables = new LinkedHashMap<>(builder.customVariables);
        userToken = builder.userToken;
    }

    public static final class Builder {
        private final List<String> tags = new ArrayList<>();
        private final Map<String, String> customVariables = new LinkedHashMap<>();
        private String userToken;

        public Builder tags(List<String> tags) {
            this.tags.addAll(tags);
            return this;
        }

        public Builder customVariables(Map<String, String> customVariables) {
            this.customVariables.putAll(customVariables);
            return this;
        }

        public Builder userToken(String userToken) {
            this.userToken = userToken;
            return this;
        }

        public ExperienceRequest build() {
            return new ExperienceRequest(this);
        }
    }
}
