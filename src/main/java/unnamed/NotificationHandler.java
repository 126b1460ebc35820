/*
 * Turns parsed server notifications into chat history and result objects. handleNotification
 * switches on the command name, reads clients and channels from a ServerStateTracker, and appends
 * ChatMessage entries through createEvent and addHistory. Histories are deques keyed by ChannelId
 * or UserIdentity and capped at 300 entries each, and entry ids come from one shared counter. For
 * moves and leaves, the client's current channel in the tracker is read as the origin channel, so
 * the notification must be handled before the tracker applies the same change. Private message
 * echoes consume pendingTargets in the order that sent messages were queued.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Handles server notifications for the chat and event history.
 */
public final class NotificationHandler {

    /**
     * Matches bracketed spacer prefixes case-insensitively and captures the text after the
     * bracket; for example "[cspacer1]Lobby" gives group 1 "Lobby".
     */
    public static final CommandPatterns spacerPattern = new CommandPatterns("^\\[[^\\]]*spacer[^\\]]*](.*)$", PatternFlags.IGNORE_CASE);

    /**
     * Matches a positional placeholder with a single digit index, such as "%1$s" or "%2$s", and
     * captures the digit.
     */
    public static final CommandPatterns placeholderPattern = new CommandPatterns("%(\\d)\\$s");

    /**
     * Templates used to build event text; being volatile, a replaced set is seen by the next read
     * on any thread.
     */
    public static volatile MessageSet messages = defaultMessages();

    /**
     * Per-target history cap; older entries are dropped from the front.
     */
    private static final int MAX_MESSAGES_PER_CHANNEL = 300;

    /** Next id for history entries */
    public long nextId;

    /**
     * Maps each MessageTarget to its deque of ChatMessage entries, in the order targets were first
     * seen.
     */
    public final LinkedHashMap historyByTarget;
    /**
     * Despite the name, handleNotification fills this with private chat peer unique ids mapped to
     * display names, and resetHistory reads its keys.
     */
    public final LinkedHashMap channelNames;

    /**
     * Targets of sent private messages, consumed when the server echoes
     * one of our own private messages back.
     */
    public final CommandDeque pendingTargets;

    /**
     * Supplies the timestamps of history entries.
     */
    public final Clock clock;

    /**
     * Ids start at 1 and increase by one for each entry or poke created.
     */
    public NotificationHandler() {
        this.nextId = 1L;
        this.historyByTarget = new LinkedHashMap();
        this.channelNames = new LinkedHashMap();
        this.pendingTargets = new CommandDeque();
        this.clock = new Clock((byte) 17);
    }

    /**
     * Templates use positional %1$s and %2$s placeholders, and the argument order must match
     * MessageSet's constructor.
     */
    private static MessageSet defaultMessages() {
        return new MessageSet(
                "%1$s connected",
                "%1$s joined coming from %2$s",
                "You were moved to %1$s",
                "You were kicked from %1$s",
                "%1$s was moved here from %2$s",
                "%1$s was kicked from %2$s",
                "%1$s was moved to %2$s",
                "%1$s was kicked from the channel",
                "%1$s left to %2$s",
                "You were kicked from the server",
                "You were banned",
                "%1$s lost connection",
                "%1$s was kicked from the server",
                "%1$s was banned",
                "%1$s disconnected",
                " by %1$s",
                " (%1$s)",
                "another channel"
        );
    }

    /**
     * Returns the display name of a channel, without a spacer prefix;
     * falls back to the "another channel" text when it is empty.
     */
    public static final String clientName(ServerStateTracker state, int channelId) {
        // An unknown channel id gives no channel, which is handled like an empty name.
        ChannelUpdate channel = (ChannelUpdate) state.channels.get(channelId);
        String name;
        if (channel != null) {
            name = channel.name;
        } else {
            name = null;
        }
        if (name == null) {
            name = "";
        }
        // Only a whole-name match counts, so a spacer tag placed after other text is kept as part
        // of the name.
        MatchResult match = spacerPattern.matchEntire(name);
        String group;
        String trimmed;
        // No match or no captured group keeps the full name; otherwise the captured text is
        // trimmed, e.g. "[spacer]  Music " gives "Music".
        if (match == null || (group = (String) ((GroupList) match.getGroups()).get(1)) == null || (trimmed = StringUtil.trim(group).toString()) == null) {
            trimmed = name;
        }
        // A spacer with nothing after it, such as "[spacer]", trims to empty, so the original
        // bracketed name is kept.
        if (trimmed.length() != 0) {
            name = trimmed;
        }
        // Only an unknown channel or one with an empty name falls back to the "another channel"
        // text.
        return name.length() == 0 ? messages.anotherChannel : name;
    }

    // ──────────────────── History management ────────────────────

    public final void addHistory(MessageTarget key, ChatMessage entry) {
        // The deque is created on first use, so any new key gets its own history.
        CommandDeque deque = (CommandDeque)historyByTarget.get(key);
        if (deque == null) {
            deque = new CommandDeque();
            historyByTarget.put(key, deque);
        }
        deque.addLast(entry);

        // Runs at most once per add once the cap is reached; the 301st entry evicts the oldest.
        while (deque.size() > MAX_MESSAGES_PER_CHANNEL) {
            deque.removeFirst();
        }
    }

    /**
     * Every channel history is dropped, while each known private chat peer gets a fresh empty
     * deque so the conversation stays listed.
     */
    public final void resetHistory() {
        historyByTarget.clear();
        for (Object key : channelNames.keySet()) {
            UserIdentity identity = new UserIdentity((String) key);
            historyByTarget.put(identity, new CommandDeque());
        }
    }

    /**
     * Adds an event entry with the given messages to a channel's history.
     */
    public final ChannelId createEvent(int channelId, ArrayList list) {
        // A null list or a channel id of zero or less (not in a channel) records nothing and
        // returns null, which callers treat as "no change".
        if (list != null && channelId > 0) {
            ChannelId key = new ChannelId(channelId);
            // Consumes the next id; timestamps come from the shared clock.
            ChatMessage entry = new ChatMessage(nextId++, ((Number) clock.now()).longValue(), 0, null, null, null, list, false, 188);
            addHistory(key, entry);
            return key;
        }
        return null;
    }

    // ──────────────────── Core notification handler ────────────────────

    public final NotificationResult handleNotification(QueryResponse signal, ServerStateTracker state) {
        // Shared empty target set for results that change no history.
        EmptySet empty = EmptySet.INSTANCE;
        int localClientId = state.ownClientId;
        ClientInfo clientInfo = state.getOwnClient();
        // Zero means the own client is unknown, and events for zero are discarded by createEvent.
        int ownChannelId = clientInfo != null ? clientInfo.channelId : 0;
        // Collects every channel key that got a new entry; the multi-entry commands return it at
        // the end.
        LinkedHashSet set2 = new LinkedHashSet();
        switch(signal.command) {
            case "notifycliententerview": {
                /* 处理用户进入频道：显示加入/连接通知 */
                ArrayList entries = signal.items;
                // The ctid persists across entries, so an entry without one reuses the previous
                // entry's target channel.
                int i = 0;
                int j = 0;
                for(int k = entries.size(); j < k; j++) {
                    Map map2 = (Map)entries.get(j);
                    String ctidRaw = (String)map2.get("ctid");
                    if (ctidRaw != null) {
                        Integer parsed = IntParser.parseOrNull(ctidRaw);
                        if (parsed != null) {
                            i = parsed;
                        }
                    }
                    String key = "reasonid";
                    String rawId = (String)map2.get(key);
                    if (rawId != null) {
                        IntParser.parseOrNull(rawId);
                    }
                    String clidRaw = (String)map2.get("clid");
                    if (clidRaw != null) {
                        /* 解析客户端ID */
                        Integer parsed = IntParser.parseOrNull(clidRaw);
                        if (parsed != null) {
                            int clid = parsed;
                            /* 不显示自己加入的消息 */
                            if (clid != localClientId) {
                                String key2 = "client_type";
                                Object param = map2.get(key2);
                                String key3 = "1";
                                // Entries whose client_type is "1" are skipped.
                                if (!EqualsUtil.equal(param, key3)) {
                                    if (ownChannelId > 0) {
                                        // Only arrivals into the channel we are in produce an
                                        // event.
                                        if (i == ownChannelId) {
                                            String key4 = "cfid";
                                            String rawCfid = (String)map2.get(key4);
                                            int cfid = 0;
                                            if (rawCfid != null) {
                                                Integer parsedCfid = IntParser.parseOrNull(rawCfid);
                                                if (parsedCfid != null) {
                                                    cfid = parsedCfid;
                                                }
                                            }
                                            String key5 = "client_nickname";
                                            String nickname = (String)map2.get(key5);
                                            if (nickname == null) {
                                                String key6 = "Client ";
                                                // Without a nickname, a name is built from "Client "
                                                // and the numeric id.
                                                nickname = ConcatFormatter.concat(clid, key6);
                                            }
                                            String sourceName = null;
                                            // A source channel id above zero selects the joined
                                            // template with the source channel's display name;
                                            // otherwise the connected template is used with just
                                            // the nickname.
                                            if (cfid > 0) {
                                                sourceName = clientName(state, cfid);
                                            }
                                            ArrayList lines;
                                            if (sourceName != null) {
                                                lines = BoundsValue.formatMessage(messages.joinedMessage, nickname, sourceName);
                                            } else {
                                                lines = BoundsValue.formatMessage(messages.connectedMessage, nickname);
                                            }
                                            ChannelId event = createEvent(ownChannelId, lines);
                                            if (event != null) {
                                                set2.add(event);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }

            case "notifytextmessage": {
                /* 处理收到的聊天消息：按目标类型（频道/私聊）路由到对应的聊天历史 */
                Map parsedParams = signal.params();
                String key7 = "targetmode";
                String param2 = (String)parsedParams.get(key7);
                Integer parsedMode;
                int targetMode;
                // A missing or unparsable targetmode defaults to 2, which is handled as a channel
                // message.
                if (param2 != null && (parsedMode = IntParser.parseOrNull(param2)) != null) {
                    targetMode = parsedMode;
                } else {
                    targetMode = 2;
                }
                String key8 = "invokerid";
                String param3 = (String)parsedParams.get(key8);
                Integer parsedInvoker;
                int invokerId;
                if (param3 != null && (parsedInvoker = IntParser.parseOrNull(param3)) != null) {
                    invokerId = parsedInvoker;
                } else {
                    invokerId = 0;
                }
                String key9 = "invokername";
                String invokerName = (String)parsedParams.get(key9);
                if (invokerName == null) {
                    String key10 = "System";
                    invokerName = key10;
                }
                String key11 = "invokeruid";
                String param5 = (String)parsedParams.get(key11);
                if (param5 == null) {
                    String key12 = "";
                    param5 = key12;
                }
                boolean fromSelf = invokerId == localClientId;
                MessageTarget targetKey;
                // Any mode other than 1 is handled as a channel message.
                if (targetMode != 1) {
                    /* 频道消息 */
                    if (targetMode == 3) {
                        // Mode 3 produces no history entry and an empty result.
                        return new NotificationResult(empty, null, null, 6);
                    }
                    // A channel message received while not in a channel is dropped.
                    if (ownChannelId <= 0) {
                        return new NotificationResult(empty, null, null, 6);
                    }
                    targetKey = new ChannelId(ownChannelId);
                } else {
                    /* 私聊：确定对方UID */
                    String targetStr;
                    // Our own private message, echoed back by the server.
                    if (fromSelf) {
                        /* 自己发出的私聊：先按 target 查找，否则使用待发目标队列 */
                        String key15 = "target";
                        String subParam = (String)parsedParams.get(key15);
                        Number num = subParam != null ? IntParser.parseOrNull(subParam) : null;
                        CommandDeque deque = this.pendingTargets;
                        // The oldest pending target is removed on every self echo, even when
                        // "target" resolves, so the queue keeps step with echoes in send order.
                        Pair cp = (Pair) (deque.isEmpty() ? null : deque.removeFirst());
                        String resolveFromNum = null;
                        if (num != null) {
                            int targetClientId = num.intValue();
                            ClientInfo clientInfo2 = (ClientInfo)state.clients.get(targetClientId);
                            String targetUid = clientInfo2 != null ? clientInfo2.uniqueId : null;
                            resolveFromNum = targetUid;
                        }
                        // The uid looked up from the target client id wins; the queued pair's
                        // second value is only the fallback.
                        if (resolveFromNum != null) {
                            targetStr = resolveFromNum;
                        } else if (cp != null) {
                            targetStr = (String)cp.second;
                        } else {
                            targetStr = null;
                        }
                    } else if (param5.length() == 0) {
                        ClientInfo clientInfo3 = (ClientInfo)state.clients.get(invokerId);
                        String senderUid = clientInfo3 != null ? clientInfo3.uniqueId : null;
                        targetStr = senderUid != null ? senderUid : "";
                    } else {
                        targetStr = param5;
                    }
                    // Without a peer uid there is no conversation key, so the message is dropped.
                    if (targetStr == null || targetStr.length() == 0) {
                        return new NotificationResult(empty, null, null, 6);
                    }
                    if (!fromSelf) {
                        // Incoming messages refresh the peer's display name each time.
                        channelNames.put(targetStr, invokerName);
                    } else {
                        // For our own messages a name is set only once: the nickname of the first
                        // tracked client with that uid, else "Private chat".
                        if (!channelNames.containsKey(targetStr)) {
                            LinkedHashMap linkedHashMap = channelNames;
                            Collection collection = state.clients.values();
                            String firstMatchLabel = "Private chat";
                            Iterator it = ((Iterable)collection).iterator();
                            while(true) {
                                if (!it.hasNext()) {
                                    break;
                                }
                                ClientInfo ci = (ClientInfo)it.next();
                                if (ci.uniqueId.equals(targetStr)) {
                                    firstMatchLabel = ci.nickname;
                                    break;
                                }
                            }
                            linkedHashMap.put(targetStr, firstMatchLabel);
                        }
                    }
                    targetKey = new UserIdentity(targetStr);
                }
                // Ids and timestamps are taken only after every drop check has passed, so rejected
                // messages consume no id.
                long id = nextId++;
                long ts = ((Number) clock.now()).longValue();
                String key13 = "msg";
                String param6 = (String)parsedParams.get(key13);
                // A missing body is stored as empty text.
                String msg = param6 == null ? "" : param6;
                ChatMessage entry = new ChatMessage(id, ts, invokerId, invokerName, param5, msg, null, fromSelf, 64);
                addHistory(targetKey, entry);
                Set targetSet = java.util.Collections.singleton(targetKey);
                // Reports the single changed target together with the new entry, with result code
                // 2.
                return new NotificationResult(targetSet, null, new Pair(targetKey, entry), 2);
            }

            case "notifyclientleftview": {
                /* 处理用户离开频道：显示离开/断开/踢出/封禁等各种离开原因 */
                ArrayList leftEntries = signal.items;
                int size = leftEntries.size();
                // The invoker name, reason id and target channel persist across entries, and a
                // missing reasonmsg reuses the previous entry's.
                String invokerName = "";
                String lastReasonMsg = "";
                int targetChannelId = 0;
                int index = 0;
                int reasonId = 0;
                while (index < size) {
                    Map parsedParams2 = (Map)leftEntries.get(index);
                    index++;
                    String ctid = "ctid";
                    String param7 = (String)parsedParams2.get(ctid);
                    if (param7 != null) {
                        Integer parsed = IntParser.parseOrNull(param7);
                        if (parsed != null) {
                            targetChannelId = parsed;
                        }
                    }
                    String key16 = "reasonid";
                    String param8 = (String)parsedParams2.get(key16);
                    if (param8 != null) {
                        Integer parsed = IntParser.parseOrNull(param8);
                        if (parsed != null) {
                            reasonId = parsed;
                        }
                    }
                    String key17 = "invokername";
                    String param9 = (String)parsedParams2.get(key17);
                    if (param9 != null) {
                        invokerName = param9;
                    }
                    String key19 = "reasonmsg";
                    String param10 = (String)parsedParams2.get(key19);
                    if (param10 == null) {
                        param10 = lastReasonMsg;
                    }
                    String key20 = "clid";
                    String param12 = (String)parsedParams2.get(key20);
                    if (param12 != null) {
                        /* 解析离开用户的客户端ID */
                        Integer parsed = IntParser.parseOrNull(param12);
                        if (parsed != null) {
                            int clid = parsed;
                            // The tracker is read before it drops the leaving client, which
                            // supplies the channel and nickname.
                            ClientInfo clientInfo4 = (ClientInfo)state.clients.get(parsed);
                            // Our own departure is recorded in our channel with an empty name and
                            // the flag set to true.
                            if (clid == localClientId) {
                                ChannelId reasonEvent = createEvent(ownChannelId, BoundsValue.messageList("", true, reasonId, invokerName, param10));
                                if (reasonEvent != null) {
                                    set2.add(reasonEvent);
                                }
                            } else if (clientInfo4 != null && clientInfo4.channelId == ownChannelId && clientInfo4.type == 0) {
                                ArrayList leaveMessages;
                                // A target channel above zero with reason 0, 1 or 4 gives a
                                // message naming both channels; e.g. reason 4 with ctid 7 names
                                // our channel and channel 7.
                                if (targetChannelId > 0 && Button.setOf(new Integer[]{0, 1, 4}).contains(reasonId)) {
                                    String nickname = clientInfo4.nickname;
                                    String fromCh = clientName(state, clientInfo4.channelId);
                                    String toCh = clientName(state, targetChannelId);
                                    leaveMessages = BoundsValue.messagesOf(new BoundsValue(nickname, false, false, reasonId, fromCh, toCh, invokerName, param10));
                                } else {
                                    // All other reasons give the message built from the nickname,
                                    // reason, invoker and reason text.
                                    leaveMessages = BoundsValue.messageList(clientInfo4.nickname, false, reasonId, invokerName, param10);
                                }
                                ChannelId leaveEvent = createEvent(ownChannelId, leaveMessages);
                                if (leaveEvent != null) {
                                    set2.add(leaveEvent);
                                }
                            }
                        }
                    }
                    // Remembered so that the next entry without its own reasonmsg inherits this
                    // one.
                    lastReasonMsg = param10;
                }
                break;
            }

            case "notifyclientmoved": {
                /* 处理用户被移动到其他频道的通知（被移动或主动移动） */
                ArrayList moveEntries = signal.items;
                // Invoker name, reason text, reason id and target channel carry over to later
                // entries that omit them.
                String lastInvokerName = "";
                String lastReasonMsg = "";
                int reasonId = 0;
                int targetChannelId = 0;
                for(Iterator it2 = moveEntries.iterator(); it2.hasNext(); ) {
                    Map map3 = (Map)it2.next();
                    String key21 = "ctid";
                    String ctidRaw = (String)map3.get(key21);
                    if (ctidRaw != null) {
                        Integer parsed = IntParser.parseOrNull(ctidRaw);
                        if (parsed != null) {
                            targetChannelId = parsed;
                        }
                    }
                    String key22 = "reasonid";
                    String rawReason = (String)map3.get(key22);
                    if (rawReason != null) {
                        Integer parsed = IntParser.parseOrNull(rawReason);
                        if (parsed != null) {
                            reasonId = parsed;
                        }
                    }
                    String key23 = "invokername";
                    String invokerName2 = (String)map3.get(key23);
                    if (invokerName2 == null) {
                        invokerName2 = lastInvokerName;
                    }
                    String key25 = "reasonmsg";
                    String moveReasonMsg = (String)map3.get(key25);
                    if (moveReasonMsg == null) {
                        moveReasonMsg = lastReasonMsg;
                    }
                    String key27 = "clid";
                    String param13 = (String)map3.get(key27);
                    if (param13 != null) {
                        Integer parsedClid = IntParser.parseOrNull(param13);
                        if (parsedClid != null) {
                            int clid = parsedClid;
                            // Clients unknown to the tracker are skipped without an event.
                            ClientInfo movedClient = (ClientInfo)state.clients.get(parsedClid);
                            if (movedClient != null) {
                                ArrayList messages2 = null;
                                String clientName2 = movedClient.nickname;
                                // The tracker still holds the client's old channel here, giving
                                // the "from" name.
                                String fromCh2 = clientName(state, movedClient.channelId);
                                String toCh2 = clientName(state, targetChannelId);
                                BoundsValue base = new BoundsValue(clientName2, false, false, reasonId, fromCh2, toCh2, invokerName2, moveReasonMsg);
                                if (clid == localClientId) {
                                    messages2 = BoundsValue.messagesOf(BoundsValue.copyWithFlags(base, 253));
                                    // Our own move is logged in the destination channel, since
                                    // ownChannelId still names the channel we are leaving.
                                    ChannelId ownMoveEvent = createEvent(targetChannelId, messages2);
                                    if (ownMoveEvent != null) {
                                        set2.add(ownMoveEvent);
                                    }
                                } else {
                                    if (movedClient.type == 0) {
                                        // Another client moving into our channel gets one variant
                                        // and moving out of it gets the base message; any other
                                        // move, or a client whose type is not 0, leaves the list
                                        // null, so createEvent records nothing.
                                        if (targetChannelId == ownChannelId) {
                                            messages2 = BoundsValue.messagesOf(BoundsValue.copyWithFlags(base, 251));
                                        } else if (movedClient.channelId == ownChannelId) {
                                            messages2 = BoundsValue.messagesOf(base);
                                        }
                                    }
                                    ChannelId otherMoveEvent = createEvent(ownChannelId, messages2);
                                    if (otherMoveEvent != null) {
                                        set2.add(otherMoveEvent);
                                    }
                                }
                            }
                        }
                    }
                    // Saved so the next entry can inherit them.
                    lastInvokerName = invokerName2;
                    lastReasonMsg = moveReasonMsg;
                }
                break;
            }

            case "notifyclientpoke": {
                /* 处理Poke（戳一戳）通知 */
                Map pokeParams = signal.params();
                // A poke consumes an id but is not added to any history.
                long pokeId = nextId++;
                long pokeTs = ((Number) clock.now()).longValue();
                String key28 = "invokerid";
                String pokeParam = (String)pokeParams.get(key28);
                Integer parsedPokeInvoker;
                int pokeInvokerId;
                if (pokeParam != null && (parsedPokeInvoker = IntParser.parseOrNull(pokeParam)) != null) {
                    pokeInvokerId = parsedPokeInvoker;
                } else {
                    pokeInvokerId = 0;
                }
                String key29 = "invokername";
                String pokeInvokerNameParam = (String)pokeParams.get(key29);
                // Defaults fill a missing name, uid or message so the Poke never holds null text.
                String pokeInvokerName = pokeInvokerNameParam != null ? pokeInvokerNameParam : "Someone";
                String key30 = "invokeruid";
                String pokeInvokerUidParam = (String)pokeParams.get(key30);
                String pokeInvokerUid = pokeInvokerUidParam != null ? pokeInvokerUidParam : "";
                String key31 = "msg";
                String pokeMsgParam = (String)pokeParams.get(key31);
                String pokeMsg = pokeMsgParam != null ? pokeMsgParam : "";
                // Returns the poke with no changed targets and result code 4.
                return new NotificationResult(empty, new Poke(pokeId, pokeTs, pokeInvokerId, pokeInvokerName, pokeInvokerUid, pokeMsg), null, 4);
            }

            default:
                break;
        }

        // Enter, leave and move commands, and any unrecognised command, end here with result code
        // 6; unrecognised ones return an empty set.
        return new NotificationResult(set2, null, null, 6);
    }
}
