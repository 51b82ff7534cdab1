/*
 * Builds and launches Android email intents for support mail, with optional attachments, and for
 * plain mail. Both public entry points return at once when no Activity is given, and every launch
 * goes through a system chooser titled by the support email builder. For support mail,
 * createEmailIntent fills in recipients, subject, CC, BCC and body from UnitySupportEmailBuilder
 * wherever the caller passes nothing. When a file is attached, sendEmailWithFile uses the apps
 * that handle mailto links to decide how the chooser is built.
 */
package ch.valneza.unity.ui.base.domain.email

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import ch.valneza.unity.ui.base.misc.extensions.fromHtml
import java.util.regex.Pattern

/**
 * All defaults and the chooser title come from the injected builder, so it must be ready before
 * any send method runs.
 */
class IntentUtils(private val supportEmailBuilder: UnitySupportEmailBuilder) {

    /**
     * A caller's list or subject overrides the builder's value, while CC and BCC always come from
     * the builder and are added only when it gives non-null lists. The body is rebuilt on every
     * call.
     */
    private fun createEmailIntent(action: String, to: List<String>? = null, subject: String? = null): Intent {
        val emailBody: CharSequence = supportEmailBuilder.buildBodySupportEmail()
        val intent = Intent(action)
        // Only ACTION_SENDTO gets the mailto data. ACTION_SEND intents are matched by type and
        // stream instead.
        if (action == Intent.ACTION_SENDTO) intent.data = Uri.parse("mailto:")
        with(intent) {
            if (to != null) {
                putExtra(Intent.EXTRA_EMAIL, to.toTypedArray())
            } else {
                putExtra(Intent.EXTRA_EMAIL, supportEmailBuilder.getRecipients().toTypedArray())
            }
            val subjectValue = subject ?: supportEmailBuilder.getSubject()
            putExtra(Intent.EXTRA_SUBJECT, subjectValue)
            supportEmailBuilder.getCC()?.let { putExtra(Intent.EXTRA_CC, it.toTypedArray()) }
            supportEmailBuilder.getBCC()?.let { putExtra(Intent.EXTRA_BCC, it.toTypedArray()) }
            putExtra(Intent.EXTRA_TEXT, emailBody)
            // When the body contains a tag, both forms are sent: the raw markup as HTML text and,
            // if it can be, a converted version as plain text.
            if (hasHTMLTags(emailBody)) {
                handleHtmlBody(this, emailBody)
            }
        }


        return intent
    }

    private fun handleHtmlBody(intent: Intent, emailBody: CharSequence) {
        intent.putExtra(Intent.EXTRA_HTML_TEXT, emailBody)
        (emailBody as? String)?.let { intent.putExtra(Intent.EXTRA_TEXT, it.fromHtml()) }
    }

    private fun hasHTMLTags(text: CharSequence): Boolean {
        // find() stops at the first match. For example, "Hi <b>x</b>" gives true, but "a < b"
        // gives false because the '<' is never closed by a '>'.
        val matcher = pattern.matcher(text)
        return matcher.find()
    }

    private fun sendEmailWithFile(
        context: Activity, to: List<String>?, subject: String?, fileUri: Uri
    ) {
        val sendToIntent = Intent(Intent.ACTION_SENDTO)
        sendToIntent.data = Uri.parse("mailto:")
        val resInfoList = context.packageManager.queryIntentActivities(sendToIntent, 0)

        // If no app handles mailto, one generic ACTION_SEND intent goes to the chooser with its
        // MIME type taken from the content resolver. When that type is unknown, the wildcard type
        // is used.
        if (resInfoList.isEmpty()) {
            val email = createEmailIntent(Intent.ACTION_SEND, to, subject)
            email.putExtra(Intent.EXTRA_STREAM, fileUri)
            email.type = context.contentResolver.getType(fileUri) ?: "*/*"
            email.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startEmailChooserIntent(context, email)
        } else {
            // Each mail app gets its own explicit intent with the stream and read permission. With
            // three apps, the third becomes the chooser's target and the other two are added as
            // initial intents. The list is non-empty here, so removeAt always has an element.
            val intentList = ArrayList<Intent>()
            for (resInfo in resInfoList) {
                val email = createEmailIntent(Intent.ACTION_SEND, to, subject)
                email.putExtra(Intent.EXTRA_STREAM, fileUri)
                email.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                email.component =
                    ComponentName(resInfo.activityInfo.packageName, resInfo.activityInfo.name)
                intentList.add(email)
            }
            val chooserIntent =
                Intent.createChooser(intentList.removeAt(intentList.size - 1), supportEmailBuilder.getChooseMailAppText())
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toTypedArray())
            context.startActivity(chooserIntent)
        }
    }

    private fun startEmailChooserIntent(context: Activity, emailIntent: Intent) {
        context.startActivity(Intent.createChooser(emailIntent, supportEmailBuilder.getChooseMailAppText()))
    }

    fun sendEmail(
        context: Activity?,
        recipients: List<String>?,
        subject: String?,
        body: String?,
        cc: List<String>? = null,
        bcc: List<String>? = null
    ) {
        if (context == null) return

        val sendToIntent = Intent(Intent.ACTION_SENDTO)
        sendToIntent.data = Uri.parse("mailto:")
        if (recipients != null) {
            sendToIntent.putExtra(Intent.EXTRA_EMAIL, recipients.toTypedArray())
        }
        if (subject != null) {
            sendToIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
        }
        if (cc != null) {
            sendToIntent.putExtra(Intent.EXTRA_CC, cc.toTypedArray())
        }
        if (bcc != null) {
            sendToIntent.putExtra(Intent.EXTRA_BCC, bcc.toTypedArray())
        }
        if (body != null) {
            sendToIntent.putExtra(Intent.EXTRA_TEXT, body)
        }
        startEmailChooserIntent(context, sendToIntent)
    }

    fun sendSupportEmail(
        context: Activity?,
        emails: List<String>? = null,
        subject: String? = null,
        contentUri: Uri? = null,
    ) {
        if (context == null) return
        if (contentUri == null) {
            // Without an attachment, the support mail is a mailto intent sent straight to the
            // chooser.
            startEmailChooserIntent(context, createEmailIntent(Intent.ACTION_SENDTO, emails, subject))
            return
        }
        sendEmailWithFile(context, emails, subject, contentUri)
    }

    companion object {
        /**
         * A tag is '<', then any run of double-quoted strings, single-quoted strings or characters
         * other than quotes and '>', then '>'. Quoting lets a '>' appear inside attribute values.
         */
        private const val HTML_PATTERN =
            "<(\"[^\"]*\"|'[^']*'|[^'\">])*>" // HTML tag start-end pattern
        private val pattern = Pattern.compile(HTML_PATTERN)
    }
}
