/*
 * A single ComposableLambda class that replays one of five composable calls with arguments
 * captured at construction. The byte tag picks the branch in invoke: 0 a container host, 1 a row
 * layout, 2 a five-argument delegate on the owner, 3 a boolean control, and any other tag a video
 * renderer. The dedicated constructors fix tags 2, 1 and 4, so tags 0 and 3 come only from the
 * general constructor. Each branch only checks that the incoming changed value is a non-null
 * Integer and builds its flags from the stored ones.
 */
package unnamed;

import org.webrtc.EglBase;
import org.webrtc.VideoTrack;

public final class TaggedComposableLambda implements ComposableLambda {
   /**
    * Declared as aj0, but the branches cast it to TrackedComposable, ActionCallback2 or
    * ComposableLambda depending on the tag.
    */
   public final aj0 owner;
   public final Object first;
   public final Object second;
   public final Object third;
   public final byte tag;
   public final int flags;

   public TaggedComposableLambda(Object first, Object second, Object third, aj0 owner, int flags, byte tag) {
      this.tag = tag;
      this.first = first;
      this.second = second;
      this.third = third;
      this.owner = owner;
      this.flags = flags;
   }

   public TaggedComposableLambda(TrackedComposable owner, Object first, Object second, Object third, int flags) {
      this.tag = 2;
      this.owner = owner;
      this.first = first;
      this.second = second;
      this.third = third;
      this.flags = flags;
   }

   public TaggedComposableLambda(VelocityCalculator first, TrackedComposable owner, LayoutState2 second, TrackedComposable third, int flags) {
      this.tag = 1;
      this.first = first;
      this.owner = owner;
      this.second = second;
      this.third = third;
      this.flags = flags;
   }

   /**
    * The track goes to first, the modifier to second and the EGL base to third, matching the casts
    * in the default branch.
    */
   public TaggedComposableLambda(VideoTrack track, EglBase eglBase, ComposeModifier modifier, int flags, ComposableLambda content, int extra) {
      this.tag = 4;
      this.first = track;
      this.third = eglBase;
      this.second = modifier;
      this.flags = flags;
      this.owner = content;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Object result;
      switch (this.tag) {
         case 0: {
            ValueProvider onDismiss = (ValueProvider)this.first;
            ComposeModifier modifier = (ComposeModifier)this.second;
            ComponentSettings settings = (ComponentSettings)this.third;
            TrackedComposable content = (TrackedComposable)this.owner;
            Composer composer = (Composer)composerArg;
            // The cast and getClass() make a value of the wrong type or a null fail before any
            // composition work.
            changedArg = (Integer)changedArg;
            changedArg.getClass();
            ContainerStyles.ContainerHost(onDismiss, modifier, settings, content, composer, ComposerUtils.updateChangedFlags(this.flags | 1));
            result = Unit.INSTANCE;
            break;
         }
         case 1: {
            VelocityCalculator calculator = (VelocityCalculator)this.first;
            TrackedComposable content = (TrackedComposable)this.owner;
            LayoutState2 layoutState = (LayoutState2)this.second;
            TrackedComposable trailing = (TrackedComposable)this.third;
            Composer composer = (Composer)composerArg;
            changedArg = (Integer)changedArg;
            changedArg.getClass();
            ContainerStyles.layoutRow(
               calculator,
               content,
               layoutState,
               trailing,
               composer,
               ComposerUtils.updateChangedFlags(this.flags | 1)
            );
            result = Unit.INSTANCE;
            break;
         }
         case 2: {
            TrackedComposable content = (TrackedComposable)this.owner;
            Composer composer = (Composer)composerArg;
            changedArg = (Integer)changedArg;
            changedArg.getClass();
            // Here bit 0 is set after updateChangedFlags, not before it as in the other branches;
            // the three stored objects go untyped to the owner's delegate.
            int changed = ComposerUtils.updateChangedFlags(this.flags) | 1;
            content.runDelegateWithFive(this.first, this.second, this.third, composer, changed);
            result = Unit.INSTANCE;
            break;
         }
         case 3: {
            Boolean checked = (Boolean)this.first;
            MutableStateFlow stateFlow = (MutableStateFlow)this.third;
            ActionCallback2 callback = (ActionCallback2)this.owner;
            Composer composer = (Composer)composerArg;
            changedArg = (Integer)changedArg;
            changedArg.getClass();
            int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
            ContainerStyles.renderBoolean3(
               checked,
               this.second,
               stateFlow,
               callback,
               composer,
               changed
            );
            result = Unit.INSTANCE;
            break;
         }
         default: {
            VideoTrack track = (VideoTrack)this.first;
            EglBase eglBase = (EglBase)this.third;
            ComposeModifier modifier = (ComposeModifier)this.second;
            ComposableLambda content = (ComposableLambda)this.owner;
            Composer composer = (Composer)composerArg;
            changedArg = (Integer)changedArg;
            changedArg.getClass();
            // The changed mask comes from a fixed constant, and the stored flags are passed as
            // VideoRenderer's first argument.
            int changed = ComposerUtils.updateChangedFlags(24961);
            VideoRendering.VideoRenderer(
               this.flags,
               changed,
               content,
               composer,
               modifier,
               eglBase,
               track
            );
            result = Unit.INSTANCE;
         }
      }

      return result;
   }
}
