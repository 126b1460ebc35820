/*
 * Wraps a composable block under an integer group key so it can be called through many
 * function-interface shapes while taking part in recomposition. Each entry point unboxes its
 * arguments and hands them to a run method. That method opens a restart group with key, records
 * the reading scope, widens the caller's changed value depending on whether the composer sees this
 * wrapper as changed, calls block cast to the matching interface, and ends the group. When ending
 * the group yields a scope, its updateScope gets an object holding this wrapper, the same
 * arguments and the caller's original changed value. In this class, scope and scopes are written
 * only by trackReadScope, and only when tracked is true.
 */
package unnamed;

import java.util.ArrayList;

public final class TrackedComposable implements ComposableLambda, ComposableFunction3, ComposableFunction4, SubmitFunction, ComposableFunction5, ComposableFunction6,
   ComposableFunction7,
   ComposableFunction8,
   ComposableFunction9,
   ComposableFunction10,
   ComposableFunction11,
   ComposableFunction12,
   ComposableFunction13,
   ComposableFunction14,
   ComposableFunction15,
   ComposableFunction16,
   ComposableFunction17,
   ComposableFunction18,
   FragmentCallback,
   ComposableFunction19 {
   public final boolean tracked;
   /**
    * Not final, and each run method reads it at call time rather than keeping a copy.
    */
   public Object block;
   /**
    * The single remembered reading scope; scopes is created lazily for further distinct ones.
    */
   public RecomposeScope scope;
   public ArrayList scopes;
   public final int key;

   public TrackedComposable(int key, boolean tracked, Object block) {
      this.key = key;
      this.tracked = tracked;
      this.block = block;
   }

   @Override
   public final Object b(Object first, Boolean flag, Object second, Object third, Object fourth, Composer composer, Integer changed) {
      return this.runDelegateWithBoxed(first, flag, second, third, fourth, composer, changed.intValue());
   }

   /**
    * The number given to Closeables.e equals the arity of the interface called next, and the
    * second argument of CertificateCleaner.i counts the arguments other than composer and changed:
    * here they are 2 and 0, and the other run methods use 3 and 1, 7 and 5, 4 and 2, and 5 and 3.
    */
   public final Object runDelegate(int changed, Composer composer) {
      composer.startRestartGroup(this.key);
      this.trackReadScope(composer);
      int flags = changed;
      // The ORed flag differs only in the first argument to CertificateCleaner.i: 2 when the
      // composer reports this wrapper changed, 1 otherwise.
      if (composer.changed(this)) {
         flags = changed | CertificateCleaner.i(2, 0);
      } else {
         flags = changed | CertificateCleaner.i(1, 0);
      }

      Object delegate = this.block;
      Closeables.e(2, delegate);
      Object result = ((ComposableLambda)delegate).invoke(composer, flags);
      RecomposeScope restartScope = composer.endRestartGroup();
      if (restartScope != null) {
         // The scope is given a reference to this wrapper's invoke(Composer, int), which is the
         // entry that leads back here.
         restartScope.updateScope = new InvokeReference(
            2, this, TrackedComposable.class, "invoke", "invoke(Landroidx/compose/runtime/Composer;I)Ljava/lang/Object;", 8, (byte)0
         );
      }

      return result;
   }

   @Override
   public final Object invoke(Object first, Object composer, Object changed) {
      // changed may be any Number; intValue narrows it.
      return this.runDelegateWithInt(first, (Composer)composer, ((Number)changed).intValue());
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      return this.runDelegate(((Number)changed).intValue(), (Composer)composer);
   }

   public final Object runDelegateWithInt(Object first, Composer composer, int changed) {
      composer.startRestartGroup(this.key);
      this.trackReadScope(composer);
      int flags = changed;
      if (composer.changed(this)) {
         flags = changed | CertificateCleaner.i(2, 1);
      } else {
         flags = changed | CertificateCleaner.i(1, 1);
      }

      Object delegate = this.block;
      Closeables.e(3, delegate);
      Object result = ((ComposableFunction3)delegate).invoke(first, composer, flags);
      RecomposeScope restartScope = composer.endRestartGroup();
      if (restartScope != null) {
         // The caller's changed value is kept here, not the widened flags, together with first.
         restartScope.updateScope = new RestartSingle((byte)1, changed, this, first);
      }

      return result;
   }

   public final Object runDelegateWithBoxed(Object first, Boolean flag, Object second, Object third, Object fourth, Composer composer, int changed) {
      composer.startRestartGroup(this.key);
      this.trackReadScope(composer);
      int flags = changed;
      if (composer.changed(this)) {
         flags = changed | CertificateCleaner.i(2, 5);
      } else {
         flags = changed | CertificateCleaner.i(1, 5);
      }

      Object delegate = this.block;
      Closeables.e(7, delegate);
      Object result = ((ComposableFunction7)delegate).b(first, flag, second, third, fourth, composer, flags);
      RecomposeScope restartScope = composer.endRestartGroup();
      if (restartScope != null) {
         restartScope.updateScope = new RestartQuintuple(this, first, flag, second, third, fourth, changed);
      }

      return result;
   }

   public final Object runDelegateWithObject(Object first, Object second, Composer composer, int changed) {
      composer.startRestartGroup(this.key);
      this.trackReadScope(composer);
      int flags = changed;
      if (composer.changed(this)) {
         flags = changed | CertificateCleaner.i(2, 2);
      } else {
         flags = changed | CertificateCleaner.i(1, 2);
      }

      Object delegate = this.block;
      Closeables.e(4, delegate);
      Object result = ((ComposableFunction4)delegate).n(first, second, composer, flags);
      RecomposeScope restartScope = composer.endRestartGroup();
      if (restartScope != null) {
         restartScope.updateScope = new RestartPair(this, first, second, changed);
      }

      return result;
   }

   @Override
   public final Object k(Object first, Object second, Object third, Object composer, Object changed) {
      return this.runDelegateWithFive(first, second, third, (Composer)composer, ((Number)changed).intValue());
   }

   public final Object runDelegateWithFive(Object first, Object second, Object third, Composer composer, int changed) {
      composer.startRestartGroup(this.key);
      this.trackReadScope(composer);
      int flags = changed;
      if (composer.changed(this)) {
         flags = changed | CertificateCleaner.i(2, 3);
      } else {
         flags = changed | CertificateCleaner.i(1, 3);
      }

      Object delegate = this.block;
      Closeables.e(5, delegate);
      Object result = ((SubmitFunction)delegate).k(first, second, third, composer, flags);
      RecomposeScope restartScope = composer.endRestartGroup();
      if (restartScope != null) {
         restartScope.updateScope = new RestartTriple(this, first, second, third, changed);
      }

      return result;
   }

   // Remembers the scope that reads this block; further distinct scopes go into the list.
   public final void trackReadScope(Composer composer) {
      if (this.tracked) {
         RecomposeScope current = composer.currentRecomposeScope();
         if (current != null) {
            // Bit 0 of the current scope's b field is set before any bookkeeping, whether or not
            // the scope is stored afterwards.
            current.b |= 1;
            RecomposeScope known = this.scope;
            // The current scope takes the single slot when that slot is empty, when known.a() is
            // false, when it is the same scope, or when EqualsUtil.g holds for their c fields;
            // only otherwise is the list used.
            if (known == null || !known.a() || known == current || EqualsUtil.g(known.c, current.c)) {
               this.scope = current;
               return;
            }

            ArrayList scopes = this.scopes;
            // The list is created at the first scope that does not fit the single slot and starts
            // with just that scope.
            if (scopes == null) {
               ArrayList created = new ArrayList<>();
               this.scopes = created;
               created.add(current);
               return;
            }

            int size = scopes.size();
            int index = 0;

            // Replaces the first entry that is null, fails a(), is the current scope or passes the
            // c check; when there is none, the scope is appended. Example: with [A, B], where both
            // pass a() and differ from C, the list becomes [A, B, C]; if B fails a(), it becomes
            // [A, C].
            while (true) {
               if (index < size) {
                  RecomposeScope other = (RecomposeScope)scopes.get(index);
                  if (other != null && other.a() && other != current && !EqualsUtil.g(other.c, current.c)) {
                     ++index;
                     continue;
                  }

                  scopes.set(index, current);
                  break;
               }

               scopes.add(current);
               break;
            }
         }
      }
   }

   @Override
   public final Object n(Object first, Object second, Object composer, Object changed) {
      return this.runDelegateWithObject(first, second, (Composer)composer, ((Number)changed).intValue());
   }
}
