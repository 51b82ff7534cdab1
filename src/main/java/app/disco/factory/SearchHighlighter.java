/*
 * Highlights the first case-insensitive match of a search term inside a text and puts the result
 * in a TextView. Both strings are lowercased, and the term is found as a literal, quoted pattern.
 * A background colour span and a foreground colour span are applied over the match; with no match
 * the plain text is set.
 */
package app.disco.factory;

import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import ch.valneza.disco.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SearchHighlighter {
    // Colours the first case-insensitive occurrence of the search text inside the original text
    public static final void highlightSearchText(TextView textView, String searchText, String originalText) {
        Intrinsics.checkNotNullParameter(searchText, "searchText");
        // A null view makes this return without work; a null searchText has already thrown on the
        // line above.
        if (textView == null) {
            return;
        }
        String originalTextLowerCase = null;
        if (originalText != null) {
            originalTextLowerCase = originalText.toLowerCase();
            Intrinsics.checkNotNullExpressionValue(originalTextLowerCase, "(this as java.lang.String).toLowerCase()");
        }
        String searchTextLowerCase = searchText.toLowerCase();
        Intrinsics.checkNotNullExpressionValue(searchTextLowerCase, "(this as java.lang.String).toLowerCase()");
        // The builder keeps the original casing; offsets found in the lowercased copy are applied
        // to it.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(originalText == null ? "" : originalText);
        // Flag 2 is Pattern.CASE_INSENSITIVE, and quoting makes characters such as "+" or "."
        // match literally. Example: "c++" in "Learn C++ now" matches at start 6, end 9.
        Pattern pattern = Pattern.compile(Pattern.quote(searchTextLowerCase), 2);
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(Pattern.quote(searchTextLowerCase), Pattern.CASE_INSENSITIVE)");
        if (originalTextLowerCase == null) {
            originalTextLowerCase = "";
        }
        Matcher matcher = pattern.matcher(originalTextLowerCase);
        Intrinsics.checkNotNullExpressionValue(matcher, "p.matcher(originalTextLowerCase ?: \"\")");
        if (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of the match
            // is not coloured.
            spannableStringBuilder.setSpan(new BackgroundColorSpan(ContextCompat.getColor(textView.getContext(), R.color.yellowff)), start, end, 33);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(textView.getContext(), R.color.greyBlue20)), start, end, 33);
            textView.setText(spannableStringBuilder);
            return;
        }
        // With no match the unstyled text is set as is, including null when originalText is null.
        textView.setText(originalText);
    }
}
