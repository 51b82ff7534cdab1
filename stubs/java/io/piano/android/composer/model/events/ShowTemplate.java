// Stand-in for io.piano.android.composer.model.events.ShowTemplate (Piano Composer SDK), which Maven
// Central does not serve: the "show template" event of an experience, naming the template to show.
package io.piano.android.composer.model.events;

import java.io.Serializable;

public final class ShowTemplate implements Serializable {
    private final String templateId;
    private final String templateVariantId;

    public ShowTemplate(String templateId, String templateVariantId) {
        this.templateId = templateId;
        this.templateVariantId = templateVariantId;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getTemplateVariantId() {
        return templateVariantId;
    }

    @Override
    public String toString() {
        return "ShowTemplate(templateId=" + templateId + ", templateVariantId=" + templateVariantId + ")";
    }
}
