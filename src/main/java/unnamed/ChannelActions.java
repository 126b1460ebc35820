/*
 * Packs many small UI callbacks into one ActionCallback2. The constructor fixes a kind byte and
 * four captured objects. invoke switches on kind, casts the captured objects back to the types
 * that branch expects, and acts on its single argument. The branches handle picture and camera
 * results, fill lazy lists, start a text input session, step scroll and frame animations, bind
 * lifecycle owners, save an edited contact list, send channel edit or create commands, and store a
 * dialog result. Each typed constructor stores its arguments in its own slot order, which must
 * match the casts in its branch.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.widget.Toast;

import app.shengqiao.ts.debug.R;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * invoke returns Unit for most kinds; kind 3 returns a DisposeCallback and kind 8 an Action3
 * instead.
 */
public final class ChannelActions implements ActionCallback2 {

    /**
     * Selects the branch in invoke: 0 to 11 have their own cases, while 12 (set by the String
     * constructor) and any other value fall to default.
     */
    public final byte kind;
    /**
     * The four slots hold different types per kind, so their names fix nothing: contextArg is a
     * Context for kinds 0, 1 and 9, a ServerContext for kind 11 and a String for the default
     * branch.
     */
    public final Object contextArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;

    /**
     * Kind 11: channel is null when a new channel is to be created and is the existing channel
     * when it is being edited; dialogState is set to null once the commands have been sent.
     */
    public ChannelActions(final ChannelUpdate channel, final ServerContext server, final UiState uiState, final MutableState dialogState) {
        this.kind = 11;
        this.thirdArg = channel;
        this.contextArg = server;
        this.secondArg = uiState;
        this.fourthArg = dialogState;
    }

    @Override
    public final Object invoke(final Object obj) {
    	final byte kind = this.kind;
    	final Unit unit = Unit.INSTANCE;
    	final Object secondArg = this.secondArg;
    	final Object thirdArg = this.thirdArg;
    	final Object fourthArg = this.fourthArg;
    	final Object contextArg = this.contextArg;
        switch (kind) {
            case 0: {
                final MutableState state = (MutableState)fourthArg;
                final Context context = (Context)contextArg;
                final Resources resources = (Resources)secondArg;
                final MutableState imageUriState = (MutableState)thirdArg;
                // obj is a Boolean result; nothing happens on false or when no Uri is stored in
                // state, otherwise that one Uri is added as a list of one picture.
                if ((boolean)obj) {
                    final Uri uri = (Uri)state.getValue();
                    if (uri != null) {
                        ChatScreenKt.addPictures(context, resources, imageUriState, ChannelUtils.listOf(uri));
                    }
                }
                return unit;
            }
            case 1: {
                final Context context2 = (Context)contextArg;
                final Resources resources2 = (Resources)secondArg;
                final Pair cameraPair = (Pair)thirdArg;
                final MutableState state2 = (MutableState)fourthArg;
                // On true the camera is launched with the captured pair and state; on false the
                // chat_camera_needed string is shown as a toast with duration 1, which is
                // Toast.LENGTH_LONG.
                if ((boolean)obj) {
                    ChatScreenKt.launchCamera(context2, cameraPair, state2);
                    return unit;
                }
                Toast.makeText(context2, (CharSequence)resources2.getString(R.string.chat_camera_needed), 1).show();
                return unit;
            }
            case 2: {
                final List list = (List)fourthArg;
                final DateFormat dateFormat = (DateFormat)thirdArg;
                final UiState state3 = (UiState)contextArg;
                final ActionCallback2 actionCallback2 = (ActionCallback2)secondArg;
                final LazyListScope lazyListScope = (LazyListScope)obj;
                // One composable row per list element, each built from the same list, date format,
                // UI state and callback; the item count is read from the list when this runs.
                final TrackedComposable composableBlock = new TrackedComposable(802480018, true, new HistoryItemContent(list, dateFormat, state3, actionCallback2));
                final int size = list.size();
                final SizeCalculator sizeCalculator = new SizeCalculator((byte)1);
                final ItemProvider itemProvider = new ItemProvider(sizeCalculator, list, (byte)6);
                final KeyProvider keyProvider = new KeyProvider(list, (byte)2);
                lazyListScope.items(size, itemProvider, keyProvider, composableBlock);
                return unit;
            }
            case 3: {
                final LegacyTextFieldState textFieldState = (LegacyTextFieldState)fourthArg;
                final WatchState inputService = (WatchState)thirdArg;
                final TextFieldValue value = (TextFieldValue)contextArg;
                final FocusRequest focusRequest = (FocusRequest)secondArg;
                final EffectScope scope = (EffectScope)obj;
                // A session is started only while the field has focus, but a DisposeCallback is
                // returned either way as the effect's result.
                if (textFieldState.hasFocus()) {
                    final EditingBuffer processor = textFieldState.processor;
                    final ActionCallback2 valueCallback = new ActionCallback(textFieldState, (byte)1);
                    final ActionCallback2 imeActionCallback = new ActionCallback(textFieldState, (byte)2);
                    // The observer is created empty and handed to ImeAction before the session
                    // exists; its value is filled in only after startInput has run and the
                    // ActiveSession is built.
                    final CommandPatterns compositeObserver = new CommandPatterns();
                    final ImeAction imeAction = new ImeAction(processor, valueCallback, compositeObserver, (byte)24);
                    final PlatformInput systemServices = inputService.handler;
                    systemServices.startInput(value, focusRequest, imeAction, imeActionCallback);
                    // The same ActiveSession is stored in the input service, the observer and the
                    // text field state, so all three refer to one running session.
                    final ActiveSession handler = new ActiveSession(inputService);
                    inputService.active.set(handler);
                    compositeObserver.value = handler;
                    textFieldState.controller = handler;
                }
                return new DisposeCallback((byte)1);
            }
            case 4: {
                final FloatHolder lastValue = (FloatHolder)fourthArg;
                final SessionListener interpolator = (SessionListener)thirdArg;
                final FloatHolder velocity = (FloatHolder)contextArg;
                final ResourceHolder resourceHolder = (ResourceHolder)secondArg;
                final Controller controller = (Controller)obj;
                // delta is how far the animated value moved since the last frame, measured against
                // lastValue; scrollBy returns how much of it was consumed.
                final float delta = ((Number)controller.valueState.getValue()).floatValue() - lastValue.value;
                final float consumed = interpolator.scrollBy(delta);
                // lastValue is updated even when the scroll fell short, and the velocity is
                // refreshed from the controller's velocity vector on every frame.
                lastValue.value = ((Number)controller.valueState.getValue()).floatValue();
                velocity.value = ((Number)controller.converter.convertFromVector.invoke(controller.velocityVector)).floatValue();
                // More than 0.5 left unconsumed cancels the animation; e.g. delta 30 with 29.2
                // consumed leaves 0.8 and cancels, while 29.6 consumed leaves 0.4 and the
                // animation continues.
                if (Math.abs(delta - consumed) > 0.5f) {
                    controller.cancel();
                }
                resourceHolder.getClass();
                return unit;
            }
            case 5: {
                final LoginUiState state4 = (LoginUiState)fourthArg;
                final ValueProvider navigator = (ValueProvider)thirdArg;
                final ValueProvider navigator2 = (ValueProvider)contextArg;
                final ActionCallback2 actionCallback3 = (ActionCallback2)secondArg;
                final LazyListScope lazyListScope2 = (LazyListScope)obj;
                // Items are added in this order: a not-ready placeholder, or the two headers plus
                // ItemTwo when ready but the list is hidden; then the message, if any; then the
                // list rows when the list is visible.
                final boolean ready = state4.ready;
                final List listItems = state4.listItems;
                final boolean listVisible = state4.listVisible;
                if (!ready) {
                    final TrackedComposable composableBlock2 = new TrackedComposable(923505243, true, new ItemOne(navigator, (byte)5));
                    LazyListScope.addItem(lazyListScope2, composableBlock2, 3);
                }
                else if (!listVisible) {
                    final TrackedComposable composableBlock3 = new TrackedComposable(-770690244, true, new ItemTwo(state4, navigator2, (byte)1));
                    LazyListScope.addItem(lazyListScope2, ItemOne.firstHeaderItem, 3);
                    LazyListScope.addItem(lazyListScope2, ItemOne.secondHeaderItem, 3);
                    LazyListScope.addItem(lazyListScope2, composableBlock3, 3);
                }
                final String message = state4.message;
                // The message item is added in every readiness state, after any placeholder or
                // headers.
                if (message != null) {
                    final TrackedComposable composableBlock4 = new TrackedComposable(-511851552, true, new ItemThree(message, navigator2, (byte)2));
                    LazyListScope.addItem(lazyListScope2, composableBlock4, 3);
                }
                if (listVisible) {
                    final TrackedComposable composableBlock5 = new TrackedComposable(802480018, true, new ItemFour(listItems, state4, actionCallback3));
                    final int size2 = listItems.size();
                    final SizeCalculator sizeCalculator2 = new SizeCalculator((byte)26);
                    final ItemProvider itemProvider2 = new ItemProvider(sizeCalculator2, listItems, (byte)11);
                    final KeyProvider keyProvider2 = new KeyProvider(listItems, (byte)5);
                    lazyListScope2.items(size2, itemProvider2, keyProvider2, composableBlock5);
                    // An empty visible list gets a placeholder after its zero rows; a hidden list
                    // gets neither rows nor placeholder.
                    if (listItems.isEmpty()) {
                        LazyListScope.addItem(lazyListScope2, ItemOne.emptyListItem, 3);
                    }
                }
                return unit;
            }
            case 6: {
                final LoginUiState state5 = (LoginUiState)thirdArg;
                final MutableState searchState = (MutableState)fourthArg;
                final ValueProvider navigator3 = (ValueProvider)contextArg;
                final ActionCallback2 actionCallback4 = (ActionCallback2)secondArg;
                final LazyListScope lazyListScope3 = (LazyListScope)obj;
                // The search field item is always added first, so it sits above the loading, error
                // and result items.
                final TrackedComposable composableBlock6 = new TrackedComposable(1762018301, true, new ItemFive(searchState, (byte)5));
                LazyListScope.addItem(lazyListScope3, composableBlock6, 3);
                if (state5.loading) {
                    LazyListScope.addItem(lazyListScope3, ItemOne.loadingItem, 3);
                }
                final String errorMessage = state5.errorMessage;
                if (errorMessage != null) {
                    final TrackedComposable composableBlock7 = new TrackedComposable(1265870109, true, new ItemThree(errorMessage, navigator3, (byte)1));
                    LazyListScope.addItem(lazyListScope3, composableBlock7, 3);
                }
                final Iterable iterable = state5.entries;
                final ArrayList list2 = new ArrayList();
                for (final Object next : iterable) {
                    final Object entry = next;
                    // An entry is kept when Strings.contains matches the current search value
                    // against its primary text or, failing that, its secondary text; the filtered
                    // copy keeps entry order.
                    if (Strings.contains(((ChannelEntry)entry).primaryText(), (String)searchState.getValue(), true) || Strings.contains(((ChannelEntry)entry).secondaryText(), (String)searchState.getValue(), true)) {
                        list2.add(entry);
                    }
                }
                final TrackedComposable composableBlock8 = new TrackedComposable(802480018, true, new ItemSeven(list2, actionCallback4, (byte)1));
                final int size3 = list2.size();
                final KeyProvider itemSix = new KeyProvider(list2, (byte)1);
                // Unlike the other lists in this class, no item provider is passed here, only the
                // keys and the row composable.
                lazyListScope3.items(size3, null, itemSix, composableBlock8);
                // The no-results item is held back while loading, so an empty result during a
                // fetch shows only the loading item.
                if (list2.isEmpty() && !state5.loading) {
                    final TrackedComposable composableBlock9 = new TrackedComposable(1971995627, true, new ItemFive(searchState, (byte)6));
                    LazyListScope.addItem(lazyListScope3, composableBlock9, 3);
                }
                return unit;
            }
            case 7: {
                final MutableState state7 = (MutableState)fourthArg;
                final ChannelState channelState = (ChannelState)thirdArg;
                final FloatHolder scaleHolder = (FloatHolder)contextArg;
                final CoroutineScope scope2 = (CoroutineScope)secondArg;
                // obj is the frame time; when state7 holds a ReadableState, that state's value is
                // used as the current time for play time instead.
                final long longValue = ((Long)obj).longValue();
                final ReadableState state8 = (ReadableState)state7.getValue();
                final long longValue2 = (state8 != null) ? ((Number)state8.getValue()).longValue() : longValue;
                // Timing restarts on the first frame (startTime still Long.MIN_VALUE) or when the
                // coroutine context's duration scale has changed: startTime becomes this frame,
                // every item is flagged to restart, and the new scale is cached.
                if (channelState.startTime == Long.MIN_VALUE || scaleHolder.value != MotionUtils.durationScale(scope2.getCoroutineContext())) {
                    channelState.startTime = longValue;
                    final Object[] content = channelState.items.content;
                    for (int count = channelState.items.size, i = 0; i < count; ++i) {
                        ((ItemState)content[i]).restart = true;
                    }
                    scaleHolder.value = MotionUtils.durationScale(scope2.getCoroutineContext());
                }
                float scale = scaleHolder.value;
                // A scale of zero snaps every item to its target value and flags it to restart,
                // returning before the division below and without touching running.
                if (scale == 0.0f) {
                    final Object[] content2 = channelState.items.content;
                    for (int count2 = channelState.items.size, index = 0; index < count2; ++index) {
                        final ItemState itemState = (ItemState)content2[index];
                        itemState.state.setValue(itemState.animation.targetValue);
                        itemState.restart = true;
                    }
                    return unit;
                }
                // Play time is elapsed time divided by the scale; e.g. startTime 1000, current
                // time 3000 and scale 2 give 1000.
                final long playTime = (long)((longValue2 - channelState.startTime) / scale);
                final Object[] content3 = channelState.items.content;
                boolean allFinished = true;
                for (int count3 = channelState.items.size, index2 = 0; index2 < count3; ++index2) {
                    final ItemState itemState2 = (ItemState)content3[index2];
                    boolean finished;
                    // Finished items are skipped but still counted; each unfinished item first
                    // sets its parent's running state to false.
                    if (!(finished = itemState2.finished)) {
                        itemState2.parent.runningState.setValue(Boolean.FALSE);
                        // A restarting item takes the current play time as its start offset, so
                        // its own time begins at zero; e.g. offset 400 with play time 1000 gives
                        // itemTime 600.
                        if (itemState2.restart) {
                            itemState2.restart = false;
                            itemState2.startOffset = playTime;
                        }
                        final long itemTime = playTime - itemState2.startOffset;
                        itemState2.state.setValue(itemState2.animation.valueAt(itemTime));
                        finished = itemState2.animation.isFinishedAt(itemTime);
                        itemState2.finished = finished;
                    }
                    if (!finished) {
                        allFinished = false;
                    }
                }
                // running stays true while any item is unfinished and becomes false once all have
                // finished, which includes the case of no items.
                channelState.running.setValue(Boolean.valueOf(!allFinished));
                return unit;
            }
            case 8: {
                final BindingHost host = (BindingHost)fourthArg;
                final LifecycleHost uxState = (LifecycleHost)thirdArg;
                final SavedStateRegistryOwner ownerState = (SavedStateRegistryOwner)contextArg;
                final ViewModelStoreOwner vmState = (ViewModelStoreOwner)secondArg;
                final EffectScope scope3 = (EffectScope)obj;
                // A new Binding of the three owners replaces any earlier one on the host; obj, the
                // effect scope, is not used, and an Action3 on the host is returned as the effect
                // result.
                host.binding = new Binding(uxState, ownerState, vmState);
                return new Action3(host, (byte)8);
            }
            case 9: {
                final Context context3 = (Context)contextArg;
                final ReadableState readableState = (ReadableState)thirdArg;
                final Contact contact = (Contact)secondArg;
                final MutableState state9 = (MutableState)fourthArg;
                // obj is the edited contact and secondArg the contact it replaces; the stored list
                // is rebuilt in its original order and saved as a whole.
                final Contact contact2 = (Contact)obj;
                final Iterable iterable2 = (List)readableState.getValue();
                final int capacity = ChannelUtils.sizeOrDefault(iterable2);
                final ArrayList list3 = new ArrayList(capacity);
                for (final Contact contact3 : (Iterable<Contact>)iterable2) {
                    Contact contact4;
                    // Every entry equal to the original is replaced by the edited contact; when
                    // the edited one is default, every other entry is passed through
                    // Contact.clearDefault.
                    if (Objects2.areEqual(contact3, contact)) {
                        contact4 = contact2;
                    }
                    else {
                        contact4 = contact3;
                        if (contact2.isDefault) {
                            contact4 = Contact.clearDefault(contact3);
                        }
                    }
                    list3.add(contact4);
                }
                MainScreenKt.saveServers(context3, list3);
                // state9 is set to null only after the list has been saved.
                state9.setValue(null);
                return unit;
            }
            case 10: {
                final FloatHolder consumedHolder = (FloatHolder)fourthArg;
                final ItemHolder scrollHandler = (ItemHolder)thirdArg;
                final SessionListener layout = (SessionListener)contextArg;
                final ActionCallback2 stopCondition = (ActionCallback2)secondArg;
                final Controller controller2 = (Controller)obj;
                final float delta2 = ((Number)controller2.valueState.getValue()).floatValue() - consumedHolder.value;
                if (!NumberUtils.isNearZero(delta2)) {
                    if (!NumberUtils.isNearZero(delta2 - scrollHandler.scroll(layout, delta2))) {
                        controller2.cancel();
                        return unit;
                    }
                    consumedHolder.value += delta2;
                }
                if ((boolean)stopCondition.invoke(consumedHolder.value)) {
                    controller2.cancel();
                }
                return unit;
            }
            case 11: {
                final ChannelUpdate channel = (ChannelUpdate)thirdArg;
                final ServerContext server = (ServerContext)contextArg;
                final UiState uiState = (UiState)secondArg;
                final MutableState state10 = (MutableState)fourthArg;
                // obj carries the settings from the dialog; its parent field decides whether a new
                // order value must be computed.
                final ChannelSettings settings = (ChannelSettings)obj;
                final int parentId = settings.parent;
                if (channel != null) {
                    final int oldParentId = channel.parentId;
                    ChannelSettings copy;
                    // Moving to another parent recomputes the order with ChannelOrdering.orderFor
                    // for the new parent; keeping the parent leaves the settings as they are.
                    if (parentId != oldParentId) {
                        copy = ChannelSettings.copy(settings, null, null, null, false, null, 0, 0, 0, 0, ChannelOrdering.orderFor(uiState, channel, parentId), 511);
                    }
                    else {
                        copy = settings;
                    }
                    final CommandSender sender = CommandSender.INSTANCE;
                    final int channelId = channel.id;
                    final int newParentId = copy.parent;
                    final String password = copy.newPassword;
                    final ChannelType type = copy.kind;
                    final String description = copy.description;
                    final ArrayList<Command> commands = new ArrayList<>();
                    final ArrayList params = new ArrayList();
                    final String name = copy.name;
                    // The new name is trimmed before comparing, but the stored name is compared as
                    // it is; only a difference adds a channel_name parameter.
                    if (!Objects2.areEqual(Strings.trim(name).toString(), channel.name)) {
                        final String string = Strings.trim(name).toString();
                        params.add(new Pair("channel_name", string));
                    }
                    // Descriptions are compared with both sides trimmed, so a change in
                    // surrounding whitespace alone sends nothing.
                    if (!Objects2.areEqual(Strings.trim(description).toString(), Strings.trim(channel.description).toString())) {
                        final String string2 = Strings.trim(description).toString();
                        params.add(new Pair("channel_description", string2));
                    }
                    // The current type is derived from the channel flags, with permanent checked
                    // before semi-permanent and temporary as the rest; type parameters are
                    // appended only when the chosen type differs.
                    if (type != (channel.isPermanent ? ChannelType.PERMANENT : (channel.isSemiPermanent ? ChannelType.SEMI_PERMANENT : ChannelType.TEMPORARY))) {
                        ParamList.appendAll(ChannelUtils.channelTypeParams(type, true), params);
                    }
                    final boolean hasPassword = copy.password;
                    // Switching the password off on a channel that has one sends an empty
                    // channel_password; keeping it on with a non-empty new password sends its
                    // Base64 SHA-1 hash; on with an empty new password sends no password
                    // parameter.
                    if (!hasPassword && channel.hasPassword) {
                        params.add(new Pair("channel_password", ""));
                    }
                    else if (hasPassword) {
                        if (password.length() > 0) {
                            final String hashed = Crypto.base64Sha1(password);
                            params.add(new Pair("channel_password", hashed));
                        }
                    }
                    if (copy.codec != channel.codec) {
                        final Integer codec = copy.codec;
                        params.add(new Pair("channel_codec", codec));
                    }
                    if (copy.quality != channel.codecQuality) {
                        final Integer codecQuality = copy.quality;
                        params.add(new Pair("channel_codec_quality", codecQuality));
                    }
                    if (copy.maxClients != channel.maxClients) {
                        ParamList.appendAll(ChannelUtils.extraValueParams(copy.maxClients), params);
                    }
                    // channeledit is queued only when at least one field changed, with cid placed
                    // before the changed fields; e.g. a rename alone yields [cid, channel_name].
                    if (!params.isEmpty()) {
                        final Integer cid = channelId;
                        commands.add(new Command("channeledit", Lists.plus(ChannelUtils.listOf(new Pair("cid", cid)), params)));
                    }
                    // A parent change adds a separate channelmove with the new parent and order,
                    // queued after the edit so the edit is sent first.
                    if (newParentId != oldParentId) {
                        final Pair[] moveParams = { new Pair("cid", channelId), new Pair("cpid", newParentId), new Pair("order", copy.after) };
                        commands.add(new Command("channelmove", ChannelUtils.listOf(moveParams)));
                    }
                    // Each queued command is sent as an EDIT_CHANNEL admin command labelled with
                    // the channel's current name; with no changes and no move nothing is sent.
                    for (final Command command : commands) {
                        final String displayName = channel.name;
                        final String commandName = command.name;
                        final Pair[] commandParams = (Pair[])command.params.toArray(new Pair[0]);
                        CommandSender.sendAdminCommand(PermissionAction.EDIT_CHANNEL, displayName, commandName, Arrays.copyOf(commandParams, commandParams.length));
                    }
                }
                else {
                    ChannelSettings copy2;
                    // For a new channel the order is recomputed only when the chosen parent
                    // differs from the server's default parent; orderFor is given a null channel
                    // here.
                    if (parentId != server.defaults.parent) {
                        copy2 = ChannelSettings.copy(settings, null, null, null, false, null, 0, 0, 0, 0, ChannelOrdering.orderFor(uiState, channel, parentId), 511);
                    }
                    else {
                        copy2 = settings;
                    }
                    final CommandSender sender2 = CommandSender.INSTANCE;
                    final String rawName = copy2.name;
                    final String string3 = Strings.trim(rawName).toString();
                    final String string4 = Strings.trim(rawName).toString();
                    final Pair param = new Pair("channel_name", string4);
                    final int newParentId2 = copy2.parent;
                    Integer cpid;
                    // Parent 0 is sent as a null cpid.
                    if (newParentId2 == 0) {
                        cpid = null;
                    }
                    else {
                        cpid = newParentId2;
                    }
                    final Pair param2 = new Pair("cpid", cpid);
                    final Pair param3 = new Pair("channel_order", copy2.after);
                    String string5;
                    // A description that is empty after trimming becomes null.
                    if ((string5 = Strings.trim(copy2.description).toString()).length() == 0) {
                        string5 = null;
                    }
                    final Pair param4 = new Pair("channel_description", string5);
                    final Pair param5 = new Pair("channel_codec", copy2.codec);
                    final Pair param6 = new Pair("channel_codec_quality", copy2.quality);
                    String password2 = copy2.newPassword;
                    // A hash is sent only when the password is switched on and the new password is
                    // non-empty; otherwise channel_password carries null.
                    if (!copy2.password || password2.length() <= 0) {
                        password2 = null;
                    }
                    String hashed2;
                    if (password2 != null) {
                        hashed2 = Crypto.base64Sha1(password2);
                    }
                    else {
                        hashed2 = null;
                    }
                    // Unlike the edit path, every field is sent even when unchanged or null,
                    // followed by the type parameters (with false as channelTypeParams' second
                    // argument) and the extra value parameters for maxClients.
                    final Pair[] createParams = { param, param2, param3, param4, param5, param6, new Pair("channel_password", hashed2) };
                    final List list6 = ChannelUtils.listOf(createParams);
                    final ChannelType type2 = copy2.kind;
                    final Pair[] allParams = (Pair[])Lists.plus(Lists.plus(list6, ChannelUtils.channelTypeParams(type2, false)), ChannelUtils.extraValueParams(copy2.maxClients)).toArray(new Pair[0]);
                    // Sent as a CREATE_CHANNEL admin command labelled with the trimmed name.
                    CommandSender.sendAdminCommand(PermissionAction.CREATE_CHANNEL, string3, "channelcreate", Arrays.copyOf(allParams, allParams.length));
                }
                // Both the edit and the create paths end by setting the dialog state to null.
                state10.setValue(null);
                return unit;
            }
            default: {
                final String fallback = (String)contextArg;
                final MutableState valueState = (MutableState)fourthArg;
                final MutableState clearedState = (MutableState)thirdArg;
                final MutableState visibleState = (MutableState)secondArg;
                // obj is the chosen String; on null the fallback is stored and clearedState is
                // also set to null, and in every case visibleState is set to false.
                final String result = (String)obj;
                valueState.setValue((result != null) ? result : fallback);
                if (result == null) {
                    clearedState.setValue(null);
                }
                visibleState.setValue(false);
                return unit;
            }
        }
    }

    /**
     * Kind 0: state holds the Uri that is read when a true result arrives.
     */
    public ChannelActions(final MutableState state, final Context context, final Resources resources, final MutableState imageUriState) {
        this.kind = 0;
        this.fourthArg = state;
        this.contextArg = context;
        this.secondArg = resources;
        this.thirdArg = imageUriState;
    }

    /**
     * Kind 6: builds the searchable entry list from the UI state and the search text.
     */
    public ChannelActions(final LoginUiState uiState, final MutableState searchState, final ValueProvider navigator, final ActionCallback2 callback) {
        this.kind = 6;
        this.thirdArg = uiState;
        this.fourthArg = searchState;
        this.contextArg = navigator;
        this.secondArg = callback;
    }

    /**
     * Kind 9: contact is the entry being replaced and contactsState holds the list it is looked up
     * in.
     */
    public ChannelActions(final Context context, final MutableState contactsState, final Contact contact, final MutableState dialogState) {
        this.kind = 9;
        this.contextArg = context;
        this.thirdArg = contactsState;
        this.secondArg = contact;
        this.fourthArg = dialogState;
    }

    /**
     * Kind 1: the camera pair and state are passed on to launchCamera.
     */
    public ChannelActions(final Context context, final Resources resources, final Pair cameraPair, final MutableState state) {
        this.kind = 1;
        this.contextArg = context;
        this.secondArg = resources;
        this.thirdArg = cameraPair;
        this.fourthArg = state;
    }

    /**
     * Generic form for kinds without a typed constructor (2, 3, 4, 5, 7, 8, 10); arguments fill
     * fourthArg, thirdArg, contextArg and secondArg in that order, which each of those branches
     * casts back from.
     */
    public ChannelActions(final Object o, final Object o2, final Object o3, final Object o4, final byte b) {
        this.kind = b;
        this.fourthArg = o;
        this.thirdArg = o2;
        this.contextArg = o3;
        this.secondArg = o4;
    }

    /**
     * Kind 12 has no case of its own, so invoke runs the default branch.
     */
    public ChannelActions(final String fallback, final MutableState valueState, final MutableState clearedState, final MutableState visibleState) {
        this.kind = 12;
        this.contextArg = fallback;
        this.fourthArg = valueState;
        this.thirdArg = clearedState;
        this.secondArg = visibleState;
    }
}
