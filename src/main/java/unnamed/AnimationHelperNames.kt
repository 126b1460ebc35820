/*
 * Lets code written against short names reach this project's types and members. Typealiases rename
 * types, and one-line extensions forward to the real members, so O() on a Composer reaches
 * rememberedValue. A few helpers have logic of their own: mapping a global line, offset or y to
 * its paragraph, converting screen points to layer coordinates, and finding a text range by
 * rectangle. The rest bridges this project's Continuation, where an ErrorHolder result means
 * failure, to Kotlin coroutines and flows, and gives transitions that never seek. @file:JvmName
 * names the generated Java class AnimationHelperNames.
 */
@file:JvmName("AnimationHelperNames")

package unnamed

import android.graphics.ColorSpace
import android.graphics.RectF
import android.icu.util.ULocale
import android.os.Build
import android.text.GraphemeClusterSegmentFinder
import android.text.WordSegmentFinder
import java.util.function.BiPredicate
import java.util.function.DoubleUnaryOperator
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.channelFlow
import kotlin.coroutines.startCoroutine
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/*
 * The names AnimationUtils.kt (object AnimationHelpers) gives classes and members that exist under
 * other names.
 */

typealias bs1 = ColorSpace.Rgb
typealias z32 = Shadow
typealias rg2 = TextFieldValue
typealias kl1 = Frame
typealias nc2 = PointerEventWaiter
typealias ll1 = Buffer2
typealias k81 = LineLayout
typealias gh2 = SelectionState
typealias rz0 = LegacyTextFieldState
typealias c02 = LayoutNode
typealias n02 = AccessibilityKey
typealias dq1 = Bounds
typealias dw0 = LayoutDirection
typealias pm2 = ImageLocation
typealias lj0 = Composer
typealias si0 = ComposableLambda

/** The colour model packed as qe1 reads it: component count high, model id low. */
val ColorSpace.b: Long
    get() = (model.componentCount.toLong() shl 32) or model.ordinal.toLong()

/** The transfer from encoded to linear values. */
val ColorSpace.Rgb.p: DoubleUnaryOperator
    get() = eotf

/**
 * Example: on the eotf from Rgb.p, c(0.5) returns the linear value of encoded 0.5.
 */
fun DoubleUnaryOperator.c(value: Double): Double = applyAsDouble(value)

val Shadow.a: Long
    get() = color
val Shadow.b: Long
    get() = offset
val Shadow.c: Float
    get() = blurRadius

val TextFieldValue.a: TextContent
    get() = annotatedString
val TextFieldValue.b: Long
    get() = selection
val TextContent.f: String
    get() = text

/**
 * Kotlin lets a function and a property share a name: a() gives the frame's MotionEvent, and a
 * gives its changes.
 */
fun Frame.a(): android.view.MotionEvent? = motionEvent
val Frame.a: List<*>
    get() = changes
val PointerChange.d: Boolean
    get() = pressed

val ImageLocation.b: String
    get() = separator
val ImageLocation.e: String?
    get() = path

fun PathBuilder.h(x: Float) = horizontalLineTo(x)

fun PathBuilder.p(y: Float) = verticalLineTo(y)

fun ComposableLambda.f(first: Any?, second: Any?): Any? = invoke(first, second)

fun Composer.O(): Any? = rememberedValue()

fun Composer.j0(value: Any?) = updateRememberedValue(value)

fun Composer.f(value: Any?): Boolean = changed(value)

fun Composer.h(value: Any?): Boolean = changedInstance(value)

fun Composer.d(value: Int): Boolean = changed(value)

fun Composer.e(value: Long): Boolean = changed(value)

fun Composer.R(flags: Int, changed: Boolean): Boolean = shouldExecute(flags, changed)

fun Composer.U() = skipToGroupEnd()

fun Composer.a0(key: Int): Composer = startRestartGroup(key)

fun Composer.t(): RecomposeScope? = endRestartGroup()

fun Composer.Z(key: Int) = startReplaceGroup(key)

fun Composer.p(isNode: Boolean) = end(isNode)

fun Composer.j(local: CompositionLocal): Any? = consume(local)

/** The function that composes the scope's group again. */
var RecomposeScope.d: ComposableLambda?
    get() = updateScope
    set(value) {
        updateScope = value
    }

val PointerEventWaiter.i: PointerInputNode
    get() = node
val PointerInputNode.w: Frame
    get() = currentEvent

/**
 * Suspends until the node dispatches the next event of pass and returns its frame; cancelling the
 * caller cancels the wait.
 */
suspend fun PointerEventWaiter.a(pass: Buffer2): Any? = suspendCancellableCoroutine { resumed ->
    val completion = object : Continuation {
        // This project's Continuation carries no context of its own, so an empty context is
        // reported.
        override fun getContext(): CoroutineContext = EmptyCoroutineContext.INSTANCE

        // An ErrorHolder result rethrows its cause in the waiting caller; any other result is the
        // frame.
        override fun resumeWith(result: Any?) {
            if (result is ErrorHolder) {
                resumed.resumeWith(Result.failure(result.cause))
            } else {
                resumed.resumeWith(Result.success(result))
            }
        }
    }
    // If the caller is cancelled, the cause is handed to the waiter's invoke.
    resumed.invokeOnCancellation { cause -> invoke(cause) }
    // awaitPointerEvent returns either the frame at once or the suspension marker; with the
    // marker, it resumes completion later.
    val value = awaitPointerEvent(pass, completion)
    // A frame returned at once goes through the same completion, so both paths resume the caller
    // the same way.
    if (value !== CoroutineSingletons.COROUTINE_SUSPENDED) {
        completion.resumeWith(value)
    }
}

fun LegacyTextFieldState.d(): TextLayoutProxy? = layoutHolder

fun LegacyTextFieldState.c(): Coordinator? = layoutResult

val TextLayoutProxy.a: SelectionState
    get() = layoutResult

/** position, in pixels on the screen, in this layer's coordinates. */
fun Coordinator.v(position: Long): Long {
    // Climbs the parent links to the root, whose ownerView gives the screen location.
    var root = node
    while (root.parent != null) {
        root = root.parent
    }
    val screen = IntArray(2)
    // With no ownerView, screen stays at 0, 0 and only the layer origin is subtracted.
    root.ownerView?.getLocationOnScreen(screen)
    val origin = localToRoot(0L)
    // Example: screen point (500, 300), view at (100, 50) on screen and layer origin (20, 10) in
    // the root give (380, 240).
    return DrawScope.pack(
        DrawScope.unpackX(position) - screen[0] - DrawScope.unpackX(origin),
        DrawScope.unpackY(position) - screen[1] - DrawScope.unpackY(origin)
    )
}

val SelectionState.b: LineLayout
    get() = paragraphs

/** The offset the line (counted over all paragraphs) starts at. */
fun SelectionState.g(line: Int): Int {
    val info = paragraphs.infoForLine(line)
    return info.startIndex + info.paragraph.layout.getLineStart(line - info.startLineIndex)
}

fun SelectionState.h(offset: Int): LayoutDirection = paragraphDirection(offset)

fun SelectionState.a(offset: Int): LayoutDirection = bidiRunDirection(offset)

/**
 * endLineIndex is exclusive, so the first paragraph that ends after line holds it. A line past all
 * paragraphs falls to the last one, and with no paragraphs at all last() throws
 * NoSuchElementException.
 */
private fun LineLayout.infoForLine(line: Int): ParagraphInfo =
    (paragraphInfos.firstOrNull { (it as ParagraphInfo).endLineIndex > line } ?: paragraphInfos.last()) as ParagraphInfo

/**
 * The same search by bottom: a y above the first paragraph stays in it, and a y below the last
 * falls to the last.
 */
private fun LineLayout.infoForY(y: Float): ParagraphInfo =
    (paragraphInfos.firstOrNull { (it as ParagraphInfo).bottom > y } ?: paragraphInfos.last()) as ParagraphInfo

val LineLayout.d: Float
    get() = width

fun LineLayout.d(offset: Int): Int = lineForOffset(offset)

/** The line at y. */
fun LineLayout.e(y: Float): Int {
    val info = infoForY(y)
    // y is made relative to the paragraph and truncated toward zero by toInt before the layout
    // picks a line.
    return info.startLineIndex + info.paragraph.layout.getLineForVertical((y - info.top).toInt())
}

/** The top of the line. */
fun LineLayout.f(line: Int): Float {
    val info = infoForLine(line)
    // Layout tops count from their own paragraph, so the paragraph's top is added back.
    return info.top + info.paragraph.layout.getLineTop(line - info.startLineIndex)
}

/** The bottom of the line. */
fun LineLayout.b(line: Int): Float {
    val info = infoForLine(line)
    return info.top + info.paragraph.layout.getLineBottom(line - info.startLineIndex)
}

/** The end of the line; with visibleEnd, trailing whitespace left out. */
fun LineLayout.c(line: Int, visibleEnd: Boolean): Int {
    val info = infoForLine(line)
    val local = line - info.startLineIndex
    val layout = info.paragraph.layout
    // getLineVisibleEnd stops before trailing whitespace; getLineEnd stops after it.
    return info.startIndex + if (visibleEnd) layout.getLineVisibleEnd(local) else layout.getLineEnd(local)
}

/** The offset nearest to position (x in the high 32 bits, y in the low). */
fun LineLayout.g(position: Long): Int {
    val y = DrawScope.unpackY(position)
    val info = infoForY(y)
    val layout = info.paragraph.layout
    val line = layout.getLineForVertical((y - info.top).toInt())
    // Only y is made relative to the paragraph; x goes to getOffsetForHorizontal as given.
    return info.startIndex + layout.getOffsetForHorizontal(line, DrawScope.unpackX(position))
}

val LayoutNode.e: SemanticsConfig
    get() = config

fun SemanticsConfig.g(key: AccessibilityKey): Any? = values[key]

fun Bounds.i(offset: Long): Bounds = translate(offset)

/**
 * The range from the first to the last text segment (granularity 1 words, otherwise characters)
 * that inclusion takes as inside rect, or qh2.b when there is none. Android finds segments in an
 * area from API 34 on; below it there is none.
 */
fun LineLayout.h(rect: Bounds, granularity: Int, inclusion: BiPredicate<RectF, RectF>): Long {
    // A start of -1 marks that no paragraph has matched yet.
    var start = -1
    var end = -1
    for (item in paragraphInfos) {
        val info = item as ParagraphInfo
        // getRangeForRect and the segment finders exist only from API 34, so below it every
        // paragraph is skipped. Any paragraph the rectangle does not overlap vertically is skipped
        // too.
        if (Build.VERSION.SDK_INT < 34 || rect.bottom < info.top || rect.top > info.bottom) {
            continue
        }
        val layout = info.paragraph.layout
        val finder = if (granularity == 1) {
            // Words are split using the device's default locale.
            WordSegmentFinder(layout.text, ULocale.getDefault())
        } else {
            GraphemeClusterSegmentFinder(layout.text, layout.paint)
        }
        // The rectangle is moved into the paragraph's coordinates, vertically only.
        val area = RectF(rect.left, rect.top - info.top, rect.right, rect.bottom - info.top)
        // The platform passes the segment's bounds first and the area second; inclusion receives
        // them swapped, area first. A paragraph with no match is skipped.
        val range = layout.getRangeForRect(area, finder) { segment, bounds -> inclusion.test(bounds, segment) } ?: continue
        // start comes from the first matching paragraph and end from the last, so paragraphs in
        // between are covered. Example: matches 3 to 8 in a paragraph at offset 0 and 2 to 6 in
        // one at offset 50 give 3 to 56.
        if (start == -1) {
            start = info.startIndex + range[0]
        }
        end = info.startIndex + range[1]
    }
    return if (start == -1) qh2.b else TextRange.pack(start, end)
}

/*
 * Transitions: AnimationUtils.kt's yj2 is a SwitchTransition, its xj2 an AnimatedValues of one,
 * te0 the AnimatedState spec and xc an AnimationVector. A SwitchTransition is never seeked.
 */
typealias yj2 = SwitchTransition
typealias xj2 = AnimatedValues
typealias te0 = AnimatedState
typealias xc = AnimationVector

/** A transition made from state, starting at the state it goes to. */
fun yj2(state: u91): SwitchTransition = SwitchTransition(state.c.value)

/** An animation of a transition, starting at initial; its spec is set when it is updated. */
fun xj2(transition: SwitchTransition, initial: Any?, velocity: AnimationVector, converter: cl2): AnimatedValues =
    AnimatedValues(initial, null)

/** Sets the transition going to target; its frame loop (zj2) moves it there. */
fun SwitchTransition.a(target: Any?, composer: Composer, changed: Int) {
    // Writes only when the target changes (by equals), so an unchanged target causes no state
    // write.
    if (targetState.value != target) {
        targetState.value = target
    }
}

/** Whether the transition is being seeked, which a SwitchTransition never is. */
val SwitchTransition.i: ReadableState
    get() = ReadableState { false }

fun AnimationVector.d() = reset()

fun SnapshotFrame.e(): ActionCallback2? = readObserver

/** A state read and written through get and set. */
internal class FieldState(private val get: () -> Any?, private val set: (Any?) -> kotlin.Unit) : MutableState<Any?> {
    /**
     * get and set close over a field of some object. Each extension property below builds a new
     * FieldState on every read, all over the same field.
     */
    override fun getValue(): Any? = get()

    override fun setValue(value: Any?) {
        set(value)
    }
}

/** The value the animation goes to. */
val AnimatedValues.f: MutableState<Any?>
    get() = FieldState({ target }, { target = it })

/** The spec the animation runs by. */
val AnimatedValues.g: MutableState<Any?>
    get() = FieldState({ spec }, { spec = it as AnimatedState? })

/** Whether the animation stands at its target; only a running transition moves it. */
val AnimatedValues.i: MutableState<Any?>
    get() = FieldState({ valueState.value == target }, { })

/** The value the animation shows. */
val AnimatedValues.l: MutableState<*>
    get() = valueState

/** Whether only the initial value is to be shown: never, without seeking. */
var AnimatedValues.k: Boolean
    get() = false
    set(value) {}

/**
 * The fraction of its run the animation is to be reset to after a seek (-1, none; -3, its target):
 * without seeking it stays -1.
 */
internal object AnimationReset {
    /**
     * g always returns -1 and h drops its argument, so no reset fraction is ever kept.
     */
    fun g(): Float = -1f

    fun h(fraction: Float) {
    }
}

internal val AnimatedValues.j: AnimationReset
    get() = AnimationReset

/** The run from the value it started at to its target. */
fun AnimatedValues.a(): AnimatedValues = this

val AnimatedValues.d: Any?
    get() = from
val AnimatedValues.c: Any?
    get() = target

/** The length of the run in nanoseconds. */
fun AnimatedValues.c(): Long = (spec?.durationMillis ?: 0) * 1_000_000L

/** The value playTimeNanos into the run. */
fun AnimatedValues.b(playTimeNanos: Long): Any? {
    // Runs a separate AnimatedValues with the same from, target and spec, so this one's valueState
    // is left untouched. Example: 0 to 10 over 200 ms, at 50 ms, is fraction 0.25 and gives
    // 1.5625.
    val run = AnimatedValues(from, spec)
    run.target = target
    run.update(playTimeNanos)
    return run.valueState.value
}

/** Starts the run again from initial. */
fun AnimatedValues.b(initial: Any?, interrupted: Boolean) {
    // Only from changes; target, spec and the value shown stay as they were.
    from = initial
}

typealias n71 = ComposeModifier
typealias di0 = ValueProvider
typealias vl1 = PointerInputReceiver
typealias oc2 = PointerInputNode

/** A continuation of this project's kind that resumes resumed: an ErrorHolder as a failure. */
internal class ResumeKotlin(private val resumed: kotlin.coroutines.Continuation<Any?>) : Continuation {
    override fun getContext(): CoroutineContext = EmptyCoroutineContext.INSTANCE

    /**
     * An ErrorHolder becomes a Kotlin failure carrying its cause; any other value becomes a
     * success.
     */
    override fun resumeWith(result: Any?) {
        if (result is ErrorHolder) {
            resumed.resumeWith(Result.failure(result.cause))
        } else {
            resumed.resumeWith(Result.success(result))
        }
    }
}

/** Calls a suspending function of this project's kind with first and waits for its result. */
suspend fun ComposableLambda.callSuspending(first: Any?): Any? = suspendCoroutineUninterceptedOrReturn { resumed ->
    val value = invoke(first, ResumeKotlin(resumed))
    // The callee returns either its result or this project's suspension marker. The marker is
    // turned into Kotlin's own, so the caller suspends until ResumeKotlin resumes it.
    if (value === CoroutineSingletons.COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else value
}

/** Runs block in the node's pointer event scope (with a PointerEventWaiter as receiver). */
suspend fun PointerInputNode.Q0(block: ComposableLambda): Any? = suspendCoroutineUninterceptedOrReturn { resumed ->
    val value = awaitPointerInput(block, ResumeKotlin(resumed))
    // The same hand-off as callSuspending, through awaitPointerInput.
    if (value === CoroutineSingletons.COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else value
}

typealias hf0 = Flow

/**
 * The flow as a kotlinx flow: what it emits is sent on; its emit waits while the receiving side
 * is busy.
 */
fun Flow.asKotlinFlow(): kotlinx.coroutines.flow.Flow<Any?> = channelFlow {
    val channel = this
    // collect runs inside the channelFlow producer. Each item goes to sendFromJava, and the end of
    // collect comes back through ResumeKotlin.
    suspendCoroutineUninterceptedOrReturn<Any?> { resumed ->
        val value = collect(FlowCollector { item, completion -> sendFromJava(channel, item, completion as Continuation) }, ResumeKotlin(resumed))
        if (value === CoroutineSingletons.COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else value
    }
}

private fun sendFromJava(channel: ProducerScope<Any?>, item: Any?, completion: Continuation): Any? {
    // Fast path: a channel with room takes the item at once, and emit continues without
    // suspending.
    if (channel.trySend(item).isSuccess) {
        return Unit.INSTANCE
    }
    // Otherwise a coroutine that calls send is started; startCoroutine runs it at once on this
    // thread up to its first suspension.
    val send: suspend () -> kotlin.Unit = { channel.send(item) }
    send.startCoroutine(kotlin.coroutines.Continuation(kotlin.coroutines.EmptyCoroutineContext) { result ->
        val failure = result.exceptionOrNull()
        // A failed send, such as one on a closed channel, resumes the emitter with an ErrorHolder.
        completion.resumeWith(if (failure != null) ErrorHolder(failure) else Unit.INSTANCE)
    })
    // emit is told it is suspended until completion is resumed.
    return CoroutineSingletons.COROUTINE_SUSPENDED
}

/* The popup of AnimationUtils.kt: h71 places it, ec holds its options, jv is a composable lambda. */
typealias h71 = Alignment
typealias ec = DialogOptions
typealias jv = TrackedComposable
typealias j00 = ScopeHandle
typealias dy0 = PrefetchState
typealias uy0 = ComposableLambda

/** The static holders AnimationUtils.kt calls under short names; it imports each by its name. */
object AnimationHolderNames {
    object t6 {
        @JvmField
        val f: CompositionLocal = ModifierKeys.localView
    }

    object yw {
        @JvmField
        val h: CompositionLocal = ModifierKeys.localDensity

        @JvmField
        val n: CompositionLocal = ModifierKeys.localLayoutDirection
    }

    object sx {
        /** The composition a child composition (a popup's content) joins. */
        fun C(composer: Composer): Composer = composer
    }

    object ha0 {
        fun R(value: Any?, composer: Composer): MutableState<*> = StateFactoryKt.rememberState(value, composer)
    }

    object hb0 {
        fun I(inputs: Array<Any?>, init: ValueProvider, composer: Composer, changed: Int): Any? =
            SaveableUtil.rememberSaveable(inputs, init, composer, changed)
    }

    object s6 {
        fun z(composer: Composer): ScopeHandle = EffectsUtil.rememberScope(composer)

        fun o(effect: ValueProvider, composer: Composer) = EffectsUtil.sideEffect(effect, composer)

        /**
         * effect is wrapped in an ActionCallback2 that passes the effect scope to its h.
         */
        fun e(key: Any?, effect: oi0, composer: Composer) =
            EffectsUtil.disposableEffect(key, ActionCallback2 { scope -> effect.h(scope) }, composer)
    }
}

/*
 * The text field's selection under ResolveCoroutine.kt's names: SelectionRange is a TextRange,
 * MessageForwardInfo the offset mapping of the shown text, MessageInputState the field's selection
 * controller.
 */
typealias SelectionRange = TextRange
typealias MessageForwardInfo = EditorConfig
typealias MessageInputState = TextFieldSelectionController

val TextRange.packedValue: Long
    get() = packed
val TextRange.collapsed: Boolean
    get() = TextRange.isCollapsed(packed)

/**
 * start and end go into TextRange.pack as given; they are not reordered here.
 */
fun selectionRangeOf(start: Int, end: Int): TextRange = TextRange(TextRange.pack(start, end))

/** The offset in the edited text of offset in the shown text. */
fun EditorConfig.map(offset: Int): Int = toOriginal(offset)

fun TextFieldSelectionController.currentValue(): TextFieldValue = getFieldValue()

val TextFieldSelectionController.mapping: EditorConfig?
    get() = offsetMapping
val TextFieldSelectionController.callback: ActionCallback2
    get() = onValueChange
/**
 * Reads and writes the controller's previousSelection; null is allowed.
 */
var TextFieldSelectionController.lastSelection: TextRange?
    get() = previousSelection
    set(value) {
        previousSelection = value
    }

val TextFieldValue.annotated: TextContent
    get() = annotatedString

fun ActionCallback2.update(value: Any?): Any? = invoke(value)
