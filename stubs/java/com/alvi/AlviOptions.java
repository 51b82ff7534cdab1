// Stand-in for com.alvi.AlviOptions (the "alvi" analytics SDK, which no public registry serves):
// the SDK's options; the app sets none.
package com.alvi;

public final class AlviOptions {
    public static final class Builder {
        public AlviOptions build() {
            return new AlviOptions();
        }
    }
}
