package ch.valneza.unity.ui.base.domain.email

/** The content of the support e-mail that [IntentUtils] sends. */
interface UnitySupportEmailBuilder {
    fun buildBodySupportEmail(): CharSequence
    fun getRecipients(): List<String>
    fun getSubject(): String?
    fun getCC(): List<String>?
    fun getBCC(): List<String>?
    fun getChooseMailAppText(): CharSequence
}
