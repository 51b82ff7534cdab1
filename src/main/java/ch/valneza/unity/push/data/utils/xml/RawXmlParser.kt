package ch.valneza.unity.push.data.utils.xml

import android.util.Xml
import java.io.StringReader
import org.xmlpull.v1.XmlPullParser
import timber.log.Timber

class RawXmlParser {

    /**
     * The receiver manager lists a token's groups as <groups><group>name</group>…</groups>. Gives
     * the text of every group element; broken XML gives the names read before the fault.
     */
    fun processSubscribedGroups(xml: String): List<String> {
        val groups = mutableListOf<String>()
        try {
            val parser = Xml.newPullParser()
            parser.setInput(StringReader(xml))
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.eventType == XmlPullParser.START_TAG && parser.name == GROUP) {
                    groups.add(parser.nextText().trim())
                }
            }
        } catch (e: Exception) {
            Timber.d(e)
        }
        return groups
    }

    companion object {
        private const val GROUP = "group"
    }
}
