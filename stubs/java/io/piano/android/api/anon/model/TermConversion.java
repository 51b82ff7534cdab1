// Stand-in for io.piano.android.api.anon.model.TermConversion (Piano API SDK), which Maven Central
// does not serve: the conversion that Piano records for a term bought elsewhere.
package io.piano.android.api.anon.model;

public final class TermConversion {
    private String termConversionId;

    @Override
    public String toString() {
        return "TermConversion(termConversionId=" + termConversionId + ")";
    }
}
