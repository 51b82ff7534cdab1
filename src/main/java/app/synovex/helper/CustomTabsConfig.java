/*
 * Mutable holder for a single URL string, which is null until assigned.
 */
package app.synovex.helper;

public final class CustomTabsConfig {
    public String url;
}
