/*
 * Asks the system text classifier for a suggested selection and turns the answer back into a
 * packed TextRange. A coroutine context is carried with the instance, defaulting to
 * Dispatchers.Default.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.view.textclassifier.TextClassificationManager
import android.view.textclassifier.TextSelection
import kotlinx.coroutines.Dispatchers

/**
 * Suggests the selection a long press or double tap makes in a text field through the system's
 * text classifier, which may widen a word to a whole entity (an address, a phone number). The
 * classifier may block, so callers run resolve on context, off the main thread.
 */
class MessageInputMutable(
    private val appContext: Context,
    val context: kotlin.coroutines.CoroutineContext = Dispatchers.Default,
) {
    /**
     * The range the classifier suggests in text for range; null below API 28, which has no
     * suggestions, or without a classifier.
     */
    fun resolve(range: TextRange, text: String): TextRange? {
        if (Build.VERSION.SDK_INT < 28) {
            return null
        }
        // getSystemService can return null, and then resolve returns null as well.
        val manager = appContext.getSystemService(TextClassificationManager::class.java) ?: return null
        // TextRange.min and max put the ends in order, so a reversed range from 7 to 3 is sent as
        // 3 to 7.
        val request = TextSelection.Request.Builder(text, TextRange.min(range.packed), TextRange.max(range.packed)).build()
        val suggested = manager.textClassifier.suggestSelection(request)
        // The suggestion may be wider than the request; for example, 3 to 7 could come back as 0
        // to 12.
        return TextRange(TextRange.pack(suggested.selectionStartIndex, suggested.selectionEndIndex))
    }
}
