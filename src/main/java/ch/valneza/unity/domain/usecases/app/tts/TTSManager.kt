/*
 * Reads an article aloud through Android TextToSpeech by splitting it into text chunks and queuing
 * each chunk with its index as the utterance id. Progress is reported to a TTSCallback. initTTS
 * must run first, and the asynchronous onInit then applies the language, pitch and saved speed.
 * onStart records the last started index in currentChunk so that a resume after pause restarts
 * that chunk, while stopTTS resets it to "0". Audio focus is requested before each play and
 * released on pause.
 */
package ch.valneza.unity.domain.usecases.app.tts

import android.app.Application
import android.media.AudioManager
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.speech.tts.TextToSpeech.OnInitListener
import android.speech.tts.UtteranceProgressListener
import ch.valneza.unity.domain.config.UnityDomainConfig
import ch.valneza.unity.domain.misc.audio.AudioFocusHandler
import ch.valneza.unity.domain.misc.audio.AudioFocusHandler.OnAudioFocusChangeListener
import ch.valneza.unity.domain.misc.utils.TTSUtils
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unity.sdk.model.domain.TTSSpeed
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Locale

class TTSManager(
    private val app: Application,
    private val ttsUtils: TTSUtils,
    private val unityDomainConfig: UnityDomainConfig
) : UtteranceProgressListener(), OnInitListener, OnAudioFocusChangeListener {

    private var tts: TextToSpeech? = null
    private val audioFocusHandler = AudioFocusHandler(app, this)
    private var chunks: List<String>? = null
    /**
     * Holds the utterance id of the last started chunk as a string. A value of "0" means playback
     * begins from the start, and resumeTTS parses it back into an index.
     */
    private var currentChunk = "0"

    var isInitialised = false
    private var ttsCallback: TTSCallback? = null

    private fun buildParamsBundle(id: Int): Bundle {
        val params = Bundle()
        params.putInt(TextToSpeech.Engine.KEY_PARAM_STREAM, AudioManager.STREAM_MUSIC)
        params.putInt(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, id)
        return params
    }

    private fun buildParamsMap(id: Int): HashMap<String, String> {
        val params = HashMap<String, String>()
        params[TextToSpeech.Engine.KEY_PARAM_STREAM] = AudioManager.STREAM_MUSIC.toString()
        params[TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID] = id.toString()
        return params
    }

    private fun fireInitCallback(status: Int) {
        if (status == TextToSpeech.SUCCESS) ttsCallback?.onInitSuccess() else ttsCallback?.onInitFail()
    }

    /**
     * Index 0 flushes anything the engine is speaking. A resume from a later index appends
     * instead, which works because pauseTTS has already called stop().
     */
    private fun getTTSQueueMode(index: Int): Int = if (index == 0) TextToSpeech.QUEUE_FLUSH else TextToSpeech.QUEUE_ADD

    private fun playChunks(startIndex: Int) {
        // Null or empty chunks return before audio focus is requested. Otherwise the chunks are
        // queued from a GlobalScope coroutine.
        if (chunks?.isEmpty() != false) return
        GlobalScope.launch {
            audioFocusHandler.tryToGetAudioFocus()
            chunks?.forEachIndexed { index, chunk ->
                if (index >= startIndex) speakChunk(chunk, index)
            }
        }
    }

    private fun setLanguage(): Int {
        // A preferred locale takes precedence over ttsLocale. With no engine, the result is ERROR.
        val locale: Locale = unityDomainConfig.preferredLocale?.getLocale() ?: unityDomainConfig.ttsLocale
        return tts?.setLanguage(locale) ?: TextToSpeech.ERROR
    }

    private fun setSpeechLanguage(): Boolean {
        try {
            val result = setLanguage()
            // Missing or unsupported language data opens the download dialog, but only if the
            // callback supplies a config. Exceptions are swallowed and true is returned.
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                ttsCallback?.getDownloadTTSLangDialogConfig()?.let {
                    ttsUtils.showDownloadTTSDialog(it)
                }
                return false
            }
        } catch (e: Throwable) {

        }

        return true
    }

    private fun setupTTSConfig() {
        setSpeechLanguage()
        tts?.setPitch(1.0f)
        updateSpeed(getTTSSpeedPreference())
    }

    private fun speakChunk(chunk: String, index: Int) {
        tts?.speak(chunk, getTTSQueueMode(index), buildParamsBundle(index), index.toString())
    }

    fun getTTSSpeedPreference(): TTSSpeed {
        return ttsUtils.getTTSSpeedPreference()
    }

    fun initTTS() {
        // The engine is created only once. Its readiness arrives later through onInit.
        if (tts == null) tts = TextToSpeech(app, this).apply { setOnUtteranceProgressListener(this@TTSManager) }
    }

    fun isPlaying(): Boolean {
        return tts?.isSpeaking ?: false
    }

    /* Audio focus callback */
    override fun onAudioFocusChange(focusChange: Int) {
        when (focusChange) {
            0,
            1,
                -> ttsCallback?.onAudioFocusLoss()
        }
    }

    /* TTS callbacks */
    override fun onDone(utteranceId: String?) {
        // With 5 chunks, only utterance "4" triggers onStop. Null chunks give -1, which no
        // utterance id matches.
        val shouldStop = utteranceId != null && utteranceId.toIntOrNull() == (chunks?.size ?: 0).minus(1)
        if (shouldStop) ttsCallback?.onStop()
    }

    override fun onError(utteranceId: String?) {
        ttsCallback?.onError()
    }

    override fun onInit(status: Int) {
        // isInitialised becomes true on success even if configuration throws.
        if (status == TextToSpeech.SUCCESS) {
            try {
                setupTTSConfig()
            } catch (e: Throwable) {
            }
            isInitialised = true
        }
        fireInitCallback(status)
    }

    override fun onStart(utteranceId: String?) {
        // After a pause on chunk 3, resume speaks "3" first, which matches currentChunk and fires
        // onStart, while "4" does not.
        if (currentChunk == "0" || utteranceId == currentChunk) ttsCallback?.onStart()
        if (utteranceId != null) currentChunk = utteranceId
    }

    /* TTS actions */
    fun pauseTTS() {
        tts?.stop()
        audioFocusHandler.giveUpAudioFocus()
        ttsCallback?.onPause()
    }

    fun resumeTTS(article: UnityArticle?) {
        // With nothing prepared, the article is chunked afresh. Otherwise playback restarts at the
        // interrupted chunk, or at 0 after stopTTS.
        if (chunks?.isEmpty() != false)
            startTTS(article)
        else {
            playChunks(currentChunk.toIntOrNull() ?: 0)
        }
    }

    fun setTTSCallback(callback: TTSCallback) {
        ttsCallback = callback
    }

    fun shutdown() {
        // Nulling the engine lets a later initTTS create a new one.
        stopTTS()
        tts?.shutdown()
        tts = null
    }

    fun startTTS(article: UnityArticle?) {
        // The call is ignored while speaking or for a null article. An empty chunk list plays
        // nothing.
        if (tts?.isSpeaking != true && article != null) {
            chunks = ttsUtils.prepareTTSChunks(article)
            chunks?.let {
                if (it.isEmpty()) return

                playChunks(0)
            }
        }
    }

    fun stopTTS() {
        currentChunk = "0"
        pauseTTS()
    }

    fun updateSpeed(newSpeed: TTSSpeed) {
        // Rates are multipliers where 1.0 is normal. The choice is also persisted, so the next
        // onInit reapplies it.
        val speed = when (newSpeed) {
            TTSSpeed.SLOW -> 0.5f
            TTSSpeed.FAST -> 1.5f
            TTSSpeed.VERY_FAST -> 2.0f
            else -> 1.0f
        }
        tts?.setSpeechRate(speed)
        ttsUtils.setTTSSpeedPreference(newSpeed)
    }
}
