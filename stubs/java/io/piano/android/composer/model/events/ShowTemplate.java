// Stand-in for io.piano.android.composer.model.events.ShowTemplate (Piano Composer SDK), which Maven
// Central does not serve: the "show template" event of an experience, naming the template to show
// and the address of its page.
package io.piano.android.composer.model.events;

import java.io.Serializable;

public final class ShowTemplate implements Serializable {
    private final String templateId;
    private final String templateVariantId;
    private final String url;

    public ShowTemplate(String templateId, String templateVariantId, String url) {
        this.templateId = templateId;
        this.templateVariantId = templateVariantId;
        this.url = url;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getTemplateVariantId() {
        return templateVariantId;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "ShowTemplate(templateId=" + templateId + ", templateVariantId=" + templateVariantId + ")";
    }
}
