/*
 * Dispatches one of many small deferred jobs by an integer tag. Each instance pairs a target
 * object with a case number, and run casts the target to the type that case expects and performs
 * its work. Several cases wrap their work in Trace sections that close in finally blocks, so a
 * thrown exception still ends the section. Some cases hand off to static helpers on camera,
 * future, lifecycle and transaction types. Others hold their logic inline, such as hover-exit
 * dispatch, semantics and content-capture checks, batched keyboard commands and emoji font
 * loading. Case 21 posts a new instance with case 18 to show the soft keyboard, and the fallback
 * case posts a DeferredRunnable.
 */
package app.compose.lambdas

import android.content.Context
import android.os.Build
import android.os.Trace
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager

import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.camera.core.impl.CameraStateRegistry
import androidx.camera.core.impl.DeferrableSurfaces
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.camera.core.processing.concurrent.DualSurfaceProcessorNode
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.internal.audio.AudioStream
import androidx.camera.video.internal.audio.SilentAudioStream
import androidx.core.provider.FontsContractCompat

import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.core.TransactionRunner

import java.util.concurrent.atomic.AtomicBoolean

import capture.ContentCaptureEvent
import capture.ContentCaptureEventType
import capture.ContentCaptureTracker
import compat.ImeControlListener
import compat.ImeController
import dispatch.OneShotTask
import dispatch.PendingDispatch
import emoji.FontMetadataLoader
import files.FileMapper
import holder.ValueHolder
import interop.HostedView
import metadata.EmojiMetadata
import reader.MetadataReader
import runtime.DeferredAction
import status.LinkStatus
import surface.SurfaceListFuture
import tasks.EventSession
import tasks.LinkWatcher
import tasks.RecurringJob
import textinput.KeyboardCommand
import textinput.KeyboardInputSession
import typeface.TypefaceFactory

/**
 * The caller must pair t and i correctly, since each branch casts t unchecked and a mismatch
 * throws ClassCastException only when run. Any i outside 0 to 24 falls to the last branch, which
 * expects an EventSession.
 */
class SwitchRunnable(val t: Any, val i: Int) : Runnable {
	override fun run() {
		when (i) {
			// The pending flag is cleared before dispatch, so the view sees no exit still pending
			// while the event is handled. A null lastMotionEvent throws NullPointerException
			// through the !! operator.
			0 -> (t as HoverView).let { view ->
				view.hoverExitPending = false
				val event = view.lastMotionEvent!!
				// Any pending event other than ACTION_HOVER_EXIT is a broken state and throws.
				if (event.actionMasked != MotionEvent.ACTION_HOVER_EXIT) error("The ACTION_HOVER_EXIT event was not cleared.")
				view.dispatchMotionEvent(event)
			}

			// Runs an arbitrary no-argument function inside a trace section and discards its
			// return value.
			1 -> (t as Function0<*>).let { task ->
				Trace.beginSection("AndroidOwner:outOfFrameExecutor")
				try {
					task.invoke()
				} finally {
					Trace.endSection()
				}
			}

			// Layout is forced first so the semantics check reads up-to-date nodes. The pending
			// flag is reset only after both steps succeed, so an exception leaves it true.
			2 -> (t as SemanticsTracker).let { viewImpl ->
				Trace.beginSection("measureAndLayout")
				try {
					viewImpl.view.measureAndLayout(true)
				} finally {
					Trace.endSection()
				}
				Trace.beginSection("checkForSemanticsChanges")
				try {
					viewImpl.checkForSemanticsChanges()
				} finally {
					Trace.endSection()
				}
				viewImpl.semanticsCheckPending = false
			}

			3 -> Camera2CameraControl.d(t as Camera2CameraControl)
			4 -> (t as CameraStateRegistry.OnOpenAvailableListener).onOpenAvailable()
			5 -> (t as CameraStateRegistry.OnConfigureAvailableListener).onConfigureAvailable()
			6 -> DeferrableSurfaces.b(t as SurfaceListFuture)
			7 -> Futures.g(t as androidx.concurrent.futures.CallbackToFutureAdapter.Completer<*>)
			8 -> DualSurfaceProcessor.d(t as DualSurfaceProcessor)
			9 -> DualSurfaceProcessorNode.a(t as DualSurfaceProcessorNode)
			10 -> ProcessCameraProvider.b(t as ProcessCameraProvider)
			11 -> SilentAudioStream.a(t as AudioStream.AudioStreamCallback)
			// ON_PAUSE is sent only when b is zero, which also sets c. ON_STOP follows only when a
			// is zero and c is set, whether c was set just now or earlier, and then d records the
			// stop. Example: b = 0 and a = 0 sends both events in one run, while b = 1, a = 0 and
			// c false sends neither.
			12 -> (t as androidx.lifecycle.k0_2).let { owner ->
				val registry = owner.f
				if (owner.b == 0) {
					owner.c = true
					registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE)
				}
				if (owner.a == 0 && owner.c) {
					registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP)
					owner.d = true
				}
			}

			// The stored task is run and then cleared, so a second run of the same instance does
			// nothing unless task is set again.
			13 -> (t as OneShotTask).run { task?.run(); task = null }
			14 -> PendingDispatch.runPending(t as PendingDispatch)
			15 -> (t as ListenerRegistration).remove()
			16 -> TransactionRunner.b(t as TransactionRunner)
			17 -> {
				val manager = t as ContentCaptureTracker
				val enabled = manager.isActive()
				val root = manager.view
				// Nothing happens when the tracker is inactive, and changeCheckPending then stays
				// set. Otherwise the root is laid out, a VIEW_DISAPPEAR event is queued for each
				// remembered id missing from the current nodes, appear events are sent, and the
				// current nodes become the new baseline.
				if (enabled) {
					Trace.beginSection("ContentCapture:changeChecker")
					try {
						root.measureAndLayout(true)
						val previousIds = manager.previousIds
						val elements = previousIds.elements
						val metadata = previousIds.metadata
						// With fewer than two metadata words iLimit is negative and the disappear
						// scan is skipped. Two words give iLimit 0, so only word 0 is read.
						val iLimit = metadata.size - 2
						if (iLimit >= 0) {
							var wordIndex = 0
							// Walk the packed metadata words; a byte below 0x80 marks an occupied slot
							while (true) {
								var word = metadata[wordIndex]
								if ((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
									// Gives 8 for every word before the last and 7 for the last:
									// when wordIndex == iLimit, (0).inv() ushr 31 is 1, so 8 - 1 = 7.
									val slotCount = 8 - ((wordIndex - iLimit).inv() ushr 31)
									for (j in 0 until slotCount) {
										if ((word and 0xFFL) < 128L) {
											// The slot index is wordIndex times eight plus j,
											// which matches the byte that was shifted into the low
											// position at the end of each pass.
											val id = elements[(wordIndex shl 3) + j]
											if (!manager.currentNodes().contains(id)) {
												manager.pendingEvents.add(
													ContentCaptureEvent(
														id,
														manager.eventTime,
														ContentCaptureEventType.VIEW_DISAPPEAR,
														null
													)
												)
												// Each disappeared id both queues an event and
												// signals with trySend, which does not suspend the
												// caller.
												manager.eventSignal.trySend(Unit)
											}
										}
										word = word shr 8
									}
									// A word that yields fewer than eight slots is the last one,
									// so the scan stops here.
									if (slotCount != 8) break
								}
								if (wordIndex == iLimit) break
								wordIndex++
							}
						}
						Trace.beginSection("ContentCapture:sendAppearEvents")
						try {
							manager.sendAppearEvents(root.semanticsOwner.rootNode(), manager.previousRoot)
						} finally {
							Trace.endSection()
						}
						// The baseline is replaced only after disappear and appear events have
						// been produced, so the next check compares against this pass.
						manager.rememberNodes(manager.currentNodes())
						manager.refreshSnapshots()
						manager.changeCheckPending = false
					} finally {
						Trace.endSection()
					}
				}
			}

			// Asks the input method manager to show the keyboard for this view. Case 21 posts this
			// case only after confirming the target has window focus.
			18 -> (t as View).let {
				val context = it.context
				val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
				imm.showSoftInput(it, 0)
			}

			19 -> DeferredAction.perform(t as DeferredAction)
			20 -> (t as HostedView).let { embeddedView ->
				val view = embeddedView.view
				val parent = view.parent
				// Only a ViewGroup parent can remove the child, so a view with no parent or
				// another parent type stays attached.
				if (parent is ViewGroup) {
					parent.removeView(view)
				}
			}

			// The queued commands fold into two results, startInput (true, false or null) and
			// showKeyboard. Commands 0 and 1 set both, while 2 and 3 change showKeyboard only
			// while input has not been stopped. Example: the batch [1, 2] leaves both false,
			// because the later command is ignored after a stop.
			21 -> (t as KeyboardInputSession).run {
				val access = inputMethodAccess
				var startInput: Boolean? = null
				scheduledRunnable = null
				val commands = pendingCommands
				// If another text editor holds focus, the batch is dropped unapplied, so this
				// session does not take the keyboard from it.
				if (!view.isFocused) {
					val focus = view.rootView.findFocus()
					if (focus != null && focus.onCheckIsTextEditor()) {
						commands.clear()
						return
					}
				}
				val content = commands.content
				val size = commands.size
				var showKeyboard: Boolean? = null
				for (j in 0 until size) {
					val command = content[j] as KeyboardCommand
					when (command.ordinal) {
						0 -> {
							startInput = true
							showKeyboard = startInput
						}

						1 -> {
							startInput = false
							showKeyboard = startInput
						}

						2, 3 -> if (startInput != false) {
							showKeyboard = command == KeyboardCommand.ShowKeyboard
						}

						else -> throw NoWhenBranchMatchedException()
					}
				}
				commands.clear()
				// When input starts, the restart runs before the keyboard is shown. When input
				// stops, the restart runs after it is hidden, in the final check.
				if (startInput == true) {
					val inputMethodManager = (access.inputMethodManager as Lazy<*>).value as InputMethodManager
					inputMethodManager.restartInput(access.view as View)
				}
				if (showKeyboard != null) {
					if (showKeyboard) {
						val controller = (access.keyboardHolder as ValueHolder).value as ImeController
						val insetsView = controller.insetsView
						if (insetsView != null && Build.VERSION.SDK_INT < 33) {
							(insetsView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).isActive
						}
						val insetsController = insetsView?.windowInsetsController
						insetsController?.show(WindowInsets.Type.ime())
						val imeView = controller.view
						if (imeView != null) {
							var focusTarget: View?
							if (!imeView.isInEditMode && !imeView.onCheckIsTextEditor()) {
								focusTarget = imeView.rootView.findFocus()
							} else {
								imeView.requestFocus()
								focusTarget = imeView
							}
							if (focusTarget == null) {
								focusTarget = imeView.rootView.findViewById(android.R.id.content)
							}
							// Showing is posted to the target rather than done at once, and only
							// when its window has focus.
							if (focusTarget != null && focusTarget.hasWindowFocus()) {
								focusTarget.post(SwitchRunnable(focusTarget, 18))
							}
						}
					} else {
						val controller = (access.keyboardHolder as ValueHolder).value as ImeController
						val insetsView = controller.insetsView
						val insetsController = insetsView?.windowInsetsController
						if (insetsController != null) {
							// The listener may set the flag while it is registered. The hide
							// through InputMethodManager runs only when the flag stays false,
							// while the insets-controller hide runs in either case.
							val controllable = AtomicBoolean(false)
							val listener = ImeControlListener(controllable)
							insetsController.addOnControllableInsetsChangedListener(listener)
							if (!controllable.get()) {
								(insetsView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
									.hideSoftInputFromWindow(insetsView.windowToken, 0)
							}
							insetsController.removeOnControllableInsetsChangedListener(listener)
							insetsController.hide(WindowInsets.Type.ime())
						} else {
							val imeView = controller.view
							if (imeView != null) {
								(imeView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
									.hideSoftInputFromWindow(imeView.windowToken, 0)
							}
						}
					}
				}
				if (startInput == false) {
					val inputMethodManager = (access.inputMethodManager as Lazy<*>).value as InputMethodManager
					inputMethodManager.restartInput(access.view as View)
				}
			}

			// Returns early if no callback is registered. Otherwise it fetches font info, builds a
			// typeface and a read-only mapped buffer, and reports either the metadata or any
			// throwable to the callback under the lock. cleanUp runs on both the success and
			// failure paths.
			22 -> (t as FontMetadataLoader).let { fontRequestEmojiCompatConfig ->
				synchronized(fontRequestEmojiCompatConfig.lock) {
					if (fontRequestEmojiCompatConfig.callback == null) return
				}
				try {
					val fontInfo = fontRequestEmojiCompatConfig.retrieveFontInfo()
					if (fontInfo.resultCode == FontsContractCompat.Columns.RESULT_CODE_FONT_UNAVAILABLE) {
						// Waits for any other holder of the lock before continuing
						synchronized(fontRequestEmojiCompatConfig.lock) {
						}
					}
					// Any result code other than OK, including font unavailable, throws here and
					// is routed to onFailed below.
					if (fontInfo.resultCode != FontsContractCompat.Columns.RESULT_CODE_OK) throw RuntimeException("fetchFonts result is not OK. (${fontInfo.resultCode})")
					val metadataRepo = try {
						Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
						val typeface = TypefaceFactory.create(fontRequestEmojiCompatConfig.context, arrayOf(fontInfo), 0)
						val buffer = FileMapper.mapReadOnly(fontRequestEmojiCompatConfig.context, fontInfo.uri)
						// Both the typeface and the buffer must be non-null, and either one
						// missing throws, which is reported as a failure.
						if (buffer != null && typeface != null) {
							try {
								Trace.beginSection("EmojiCompat.MetadataRepo.create")
								EmojiMetadata(typeface, MetadataReader.read(buffer))
							} finally {
								Trace.endSection()
							}
						} else throw RuntimeException("Unable to open file.")
					} finally {
						Trace.endSection()
					}
					// The callback is read again under the lock. If it was cleared after the early
					// check, the null-check call skips it and the loaded result is dropped.
					synchronized(fontRequestEmojiCompatConfig.lock) {
						fontRequestEmojiCompatConfig.callback?.onLoaded(metadataRepo)
					}
					fontRequestEmojiCompatConfig.cleanUp()
				} catch (e: Throwable) {
					synchronized(fontRequestEmojiCompatConfig.lock) {
						fontRequestEmojiCompatConfig.callback?.onFailed(e)
					}
					fontRequestEmojiCompatConfig.cleanUp()
				}
			}

			23 -> (t as LinkWatcher).let {
				// The connection is closed only when its state is neither finished nor cancelled.
				// The timeout task reference is cleared in every case.
				it.connection?.run { if (((state as LinkStatus).finished || (state as LinkStatus).cancelled) == false) close() }
				it.timeoutTask = null
			}

			24 -> (t as RecurringJob).execute()
			else -> {
				// The session's work is not done here. Instead a DeferredRunnable with case 14 is
				// posted to the host's executor.
				val host = (t as EventSession).host
				host.executor.post(DeferredRunnable(host, 14))
			}
		}
	}
}
