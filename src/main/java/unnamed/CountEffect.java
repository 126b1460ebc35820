/*
 * Checks once per run, on the given states, whether to switch the home tab to rooms. SuspendBlock
 * supplies the coroutine machinery, and create copies the captured states into a new instance.
 */
package unnamed;

/**
 * The main screen's effect keyed on the count of unread chat messages: when messages are waiting
 * while an onboarded user is on the home page's default servers tab, the messages tab is shown.
 */
public final class CountEffect extends SuspendBlock implements ComposableLambda {
    public final MutableState cloudState;
    public final MutableState onboarded;
    public final MutableState page;
    public final MutableState selectedTab;

    public CountEffect(MutableState cloudState, MutableState onboarded, MutableState page, MutableState selectedTab, Continuation completion) {
        super(2, completion);
        this.cloudState = cloudState;
        this.onboarded = onboarded;
        this.page = page;
        this.selectedTab = selectedTab;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Each invocation works on a fresh copy made by create, so runs never share a frame.
        return ((CountEffect) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new CountEffect(cloudState, onboarded, page, selectedTab, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ComposerUtils.throwOnFailure(result);
        // All four conditions must hold. For example, a badge count of 3, onboarded, page HOME and
        // tab SERVERS switch the tab to ROOMS, while a count of 0 changes nothing.
        if (MainScreenKt.channelState(cloudState).badgeCount > 0 && MainScreenKt.isOnboarded(onboarded) && "HOME".equals(MainScreenKt.currentPage(page))
                && PageName.SERVERS.name().equals(selectedTab.getValue())) {
            selectedTab.setValue(PageName.ROOMS.name());
        }
        return Unit.INSTANCE;
    }
}
