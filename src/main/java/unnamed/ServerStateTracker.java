/*
 * Maintains an in-memory model of a server's channels, clients, server and channel groups, active
 * streams and server properties, built from parsed query responses and notifications.
 * handleNotification dispatches on the command name and folds each row's string key/value pairs
 * into the matching map. updateChannel and updateClient overlay only the keys that are present
 * onto an existing or default record. Channel order is kept as a linked chain in which each
 * channel's order field holds the id of the sibling above it. updateSiblingOrder, relinkSiblings
 * and replaceChannel repair that chain on create, move and delete, and buildChannelTree later
 * walks it to produce a nested tree whose clients are sorted.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ServerStateTracker {

    /**
     * Accepts a banner URL only with an https or ts3image scheme followed by 1 to 500
     * non-whitespace characters, with case ignored. updateChannel turns any other supplied value
     * into an empty string rather than keeping the old banner.
     */
    public static final CommandPatterns bannerUrlPattern = new CommandPatterns("^(https|ts3image)://\\S{1,500}$", PatternFlags.IGNORE_CASE);

    public static final CommandPatterns avatarUrlPattern = new CommandPatterns("^(?:\\d+,)?(https://storage\\.googleapis\\.com/ts-sys-myts-avatars/[A-Za-z0-9-]{1,64}/[0-9]{1,20})$");

    /**
     * Matches text of the form "[…spacer…]rest". Group 1 captures whatever precedes "spacer"
     * inside the brackets, and group 2 captures everything after the closing bracket.
     */
    public static final CommandPatterns spacerPattern = new CommandPatterns("^\\[([^\\]]*)spacer[^\\]]*](.*)$");

    /**
     * Filled once by the static initializer below. It maps short marker strings to the line style
     * used for each one.
     */
    public static final Map separatorStyles;

    /**
     * Set only by the initserver notification, and 0 until then. getOwnClient uses it as the key
     * into clients.
     */
    public int ownClientId;

    /**
     * initserver resets this to an empty string when the name is absent, whereas
     * notifyserverupdated keeps the old name in that case.
     */
    public String serverName = "";

    /**
     * Accumulates every virtualserver_* key ever received, plus a received_at timestamp. Entries
     * are overwritten but never removed.
     */
    public final HashMap serverInfo = new HashMap();

    /**
     * Keyed by channel id in insertion order. The display order does not come from this map but
     * from the order chain among siblings.
     */
    public final LinkedHashMap channels = new LinkedHashMap();

    /**
     * Group id to GroupInfo, filled by parseGroups. Entries are replaced by id and never deleted
     * here.
     */
    public final HashMap serverGroups = new HashMap();

    /**
     * Client id to the stream id string last announced for that client. It is cleared when the
     * stream stops or the client leaves view.
     */
    public final HashMap streamIds = new HashMap();

    public final HashMap channelGroups = new HashMap();

    /**
     * Client id to ClientInfo. Every change stores a new ClientInfo built by copyWith instead of
     * mutating the existing one.
     */
    public final LinkedHashMap clients = new LinkedHashMap();

    /**
     * Used by buildChannelTree to sort each channel's clients.
     */
    public final OrderedComparator comparator;

    public ServerStateTracker() {
        // Builds the client comparator by wrapping one OrderComparator in an OrderedComparator.
        // Both come from fixed selector bytes.
        OrderComparator sizeComparator = new OrderComparator((byte) 19);
        comparator = new OrderedComparator(sizeComparator, (byte) 4);
    }

    /**
     * Returns a copy of channel in which each field takes the parsed value from params when that
     * key is present and parses, and otherwise keeps the old value. Boolean flags are true only
     * for the exact string "1", so any other supplied value such as "0" or "yes" sets them false.
     * Unparseable numbers fall back to the old value instead of failing.
     */
    public static ChannelUpdate updateChannel(Map params, ChannelUpdate channel) {
        String parentIdStr = (String) params.get("cpid");
        Integer parentIdInt;
        int parentId;
        // The parent comes from "cpid" first and falls back to "pid". Only if neither parses is
        // the old parent kept. For example, with cpid="abc" and pid="3" the parent becomes 3.
        if (parentIdStr == null || (parentIdInt = StringMatchUtils.parseIntOrNull(parentIdStr)) == null) {
            String pidStr = (String) params.get("pid");
            if (pidStr != null) {
                parentIdInt = StringMatchUtils.parseIntOrNull(pidStr);
            } else {
                parentIdInt = null;
            }
            if (parentIdInt == null) {
                parentId = channel.parentId;
            } else {
                parentId = parentIdInt;
            }
        } else {
            parentId = parentIdInt;
        }
        String orderStr = (String) params.get("channel_order");
        Integer orderInt;
        int order;
        if (orderStr != null && (orderInt = StringMatchUtils.parseIntOrNull(orderStr)) != null) {
            order = orderInt;
        } else {
            order = channel.order;
        }
        String channelName = (String) params.get("channel_name");
        if (channelName == null) {
            channelName = channel.name;
        }
        String topic = (String) params.get("channel_topic");
        if (topic == null) {
            topic = channel.topic;
        }
        String defaultFlag = (String) params.get("channel_flag_default");
        boolean isDefault = defaultFlag != null ? defaultFlag.equals("1") : channel.isDefault;
        String passwordFlag = (String) params.get("channel_flag_password");
        boolean hasPassword = passwordFlag != null ? passwordFlag.equals("1") : channel.hasPassword;
        String codecStr = (String) params.get("channel_codec");
        Integer codecInt;
        int codec;
        if (codecStr != null && (codecInt = StringMatchUtils.parseIntOrNull(codecStr)) != null) {
            codec = codecInt;
        } else {
            codec = channel.codec;
        }
        String codecQualityStr = (String) params.get("channel_codec_quality");
        Integer codecQualityInt;
        int codecQuality;
        if (codecQualityStr != null && (codecQualityInt = StringMatchUtils.parseIntOrNull(codecQualityStr)) != null) {
            codecQuality = codecQualityInt;
        } else {
            codecQuality = channel.codecQuality;
        }
        String talkPowerStr = (String) params.get("channel_needed_talk_power");
        Integer talkPowerInt;
        int neededTalkPower;
        if (talkPowerStr != null && (talkPowerInt = StringMatchUtils.parseIntOrNull(talkPowerStr)) != null) {
            neededTalkPower = talkPowerInt;
        } else {
            neededTalkPower = channel.neededTalkPower;
        }
        // -1 means an unlimited number of clients
        int maxClients;
        // The unlimited flag wins over channel_maxclients. With both flag "1" and maxclients "20"
        // present, the result is -1.
        if (Objects2.equal(params.get("channel_flag_maxclients_unlimited"), "1")) {
            maxClients = -1;
        } else {
            String maxClientsStr = (String) params.get("channel_maxclients");
            if (maxClientsStr != null) {
                Integer maxClientsInt = StringMatchUtils.parseIntOrNull(maxClientsStr);
                if (maxClientsInt != null) {
                    maxClients = maxClientsInt;
                } else {
                    maxClients = channel.maxClients;
                }
            } else {
                maxClients = channel.maxClients;
            }
        }
        String permanentFlag = (String) params.get("channel_flag_permanent");
        boolean isPermanent = permanentFlag != null ? permanentFlag.equals("1") : channel.isPermanent;
        String semiPermanentFlag = (String) params.get("channel_flag_semi_permanent");
        boolean isSemiPermanent = semiPermanentFlag != null ? semiPermanentFlag.equals("1") : channel.isSemiPermanent;
        String iconIdStr = (String) params.get("channel_icon_id");
        Long iconIdLong;
        long iconId;
        // Icon ids go through parseUnsignedId, so a negative wire value such as "-1" is stored as
        // 4294967295.
        if (iconIdStr != null && (iconIdLong = parseUnsignedId(iconIdStr)) != null) {
            iconId = iconIdLong;
        } else {
            iconId = channel.iconId;
        }
        String description = (String) params.get("channel_description");
        if (description == null) {
            description = channel.description;
        }
        String bannerGfxUrl = (String) params.get("channel_banner_gfx_url");
        // A present but invalid banner URL is first nulled and then replaced by "". This clears
        // the banner, while an absent key keeps the previous one.
        if (bannerGfxUrl != null) {
            if (!bannerUrlPattern.matches(bannerGfxUrl)) {
                bannerGfxUrl = null;
            }
            if (bannerGfxUrl == null) {
                bannerGfxUrl = "";
            }
        } else {
            bannerGfxUrl = channel.bannerGfxUrl;
        }
        String bannerModeStr = (String) params.get("channel_banner_mode");
        Integer bannerModeInt;
        int bannerMode;
        if (bannerModeStr != null && (bannerModeInt = StringMatchUtils.parseIntOrNull(bannerModeStr)) != null) {
            bannerMode = bannerModeInt;
        } else {
            bannerMode = channel.bannerMode;
        }
        // Passes all merged values into copyWith together with a trailing constant argument.
        return ChannelUpdate.copyWith(channel, parentId, order, channelName, topic, isDefault, hasPassword, codec,
                codecQuality, neededTalkPower, maxClients, isPermanent, isSemiPermanent, iconId, description,
                bannerGfxUrl, bannerMode, 1);
    }

    /**
     * Returns a copy of client with each field overlaid from params when present, in the same way
     * as updateChannel. Absent keys and unparseable numbers keep the old values, and boolean flags
     * are true only for "1". notifycliententerview passes a freshly built default client, so there
     * the defaults fill any missing keys. notifyclientupdated passes the stored client, so only
     * changed keys are applied.
     */
    public static ClientInfo updateClient(Map params, ClientInfo client) {
        String nicknameStr = (String) params.get("client_nickname");
        String nickname = nicknameStr == null ? client.nickname : nicknameStr;
        String uniqueIdStr = (String) params.get("client_unique_identifier");
        String uniqueId = uniqueIdStr == null ? client.uniqueId : uniqueIdStr;
        String typeStr = (String) params.get("client_type");
        Integer typeInt;
        int type;
        if (typeStr != null && (typeInt = StringMatchUtils.parseIntOrNull(typeStr)) != null) {
            type = typeInt;
        } else {
            type = client.type;
        }
        String awayStr = (String) params.get("client_away");
        boolean away;
        if (awayStr != null) {
            away = awayStr.equals("1");
        } else {
            away = client.away;
        }
        String awayMessage = (String) params.get("client_away_message");
        if (awayMessage == null) {
            awayMessage = client.awayMessage;
        }
        String inputMutedStr = (String) params.get("client_input_muted");
        boolean inputMuted = inputMutedStr != null ? inputMutedStr.equals("1") : client.inputMuted;
        String outputMutedStr = (String) params.get("client_output_muted");
        boolean outputMuted = outputMutedStr != null ? outputMutedStr.equals("1") : client.outputMuted;
        String inputHardwareStr = (String) params.get("client_input_hardware");
        boolean inputHardware = inputHardwareStr != null ? inputHardwareStr.equals("1") : client.inputHardware;
        String outputHardwareStr = (String) params.get("client_output_hardware");
        boolean outputHardware = outputHardwareStr != null ? outputHardwareStr.equals("1") : client.outputHardware;
        String talkPowerStr = (String) params.get("client_talk_power");
        Integer talkPowerInt;
        int talkPower;
        if (talkPowerStr != null && (talkPowerInt = StringMatchUtils.parseIntOrNull(talkPowerStr)) != null) {
            talkPower = talkPowerInt;
        } else {
            talkPower = client.talkPower;
        }
        String talkerStr = (String) params.get("client_is_talker");
        boolean isTalker = talkerStr != null ? talkerStr.equals("1") : client.isTalker;
        String prioritySpeakerStr = (String) params.get("client_is_priority_speaker");
        boolean isPrioritySpeaker = prioritySpeakerStr != null ? prioritySpeakerStr.equals("1") : client.isPrioritySpeaker;
        String streamingStr = (String) params.get("client_is_streaming");
        boolean isStreaming = streamingStr != null ? streamingStr.equals("1") : client.isStreaming;
        String serverGroupsStr = (String) params.get("client_servergroups");
        List serverGroupIds;
        // A present list replaces the old groups entirely. It is split on commas, each part is
        // trimmed and any part that is not an integer is dropped, so "6, 8,x" yields [6, 8].
        if (serverGroupsStr != null) {
            Iterable parts = StringHelpers.split(serverGroupsStr, new char[]{','}, 0);
            ArrayList parsedGroupIds = new ArrayList();
            serverGroupIds = parsedGroupIds;
            for (String part : (Iterable<String>) parts) {
                Integer groupId = StringMatchUtils.parseIntOrNull(StringHelpers.trim(part).toString());
                if (groupId != null) {
                    parsedGroupIds.add(groupId);
                }
            }
        } else {
            serverGroupIds = client.serverGroups;
        }
        String channelGroupIdStr = (String) params.get("client_channel_group_id");
        Integer channelGroupIdInt;
        int channelGroupId;
        if (channelGroupIdStr != null && (channelGroupIdInt = StringMatchUtils.parseIntOrNull(channelGroupIdStr)) != null) {
            channelGroupId = channelGroupIdInt;
        } else {
            channelGroupId = client.channelGroupId;
        }
        String iconIdStr = (String) params.get("client_icon_id");
        Long iconIdLong;
        long iconId;
        if (iconIdStr != null && (iconIdLong = parseUnsignedId(iconIdStr)) != null) {
            iconId = iconIdLong;
        } else {
            iconId = client.iconId;
        }
        String avatarFlag = (String) params.get("client_flag_avatar");
        if (avatarFlag == null) {
            avatarFlag = client.avatarFlag;
        }
        String descriptionStr = (String) params.get("client_description");
        String description = descriptionStr == null ? client.description : descriptionStr;
        String countryStr = (String) params.get("client_country");
        String country = countryStr == null ? client.country : countryStr;
        String platformStr = (String) params.get("client_platform");
        String platform = platformStr == null ? client.platform : platformStr;
        String versionStr = (String) params.get("client_version");
        String version = versionStr == null ? client.version : versionStr;
        String base64HashClientUid = (String) params.get("client_base64HashClientUID");
        String avatarUrl = null;
        // The hash must be 32 to 128 characters drawn only from the lowercase letters a through p.
        // Unlike the banner URL, an invalid value keeps the previous hash rather than clearing it.
        if (base64HashClientUid != null) {
            Pattern hashPattern = Pattern.compile("^[a-p]{32,128}$");
            if (!hashPattern.matcher(base64HashClientUid).matches()) {
                base64HashClientUid = null;
            }
            if (base64HashClientUid == null) {
                base64HashClientUid = client.base64HashClientUid;
            }
        } else {
            base64HashClientUid = client.base64HashClientUid;
        }
        String avatarStr = (String) params.get("client_myteamspeak_avatar");
        String myTeamSpeakAvatar;
        // The trimmed value must match avatarUrlPattern in full. On a match the stored avatar is
        // group 1, with any leading number and comma stripped. On no match it becomes "", which
        // clears the avatar.
        if (avatarStr != null) {
            String trimmedAvatar = StringHelpers.trim(avatarStr).toString();
            MatchResult avatarMatch = avatarUrlPattern.matchEntire(trimmedAvatar);
            if (avatarMatch != null) {
                avatarUrl = (String) ((GroupList) avatarMatch.getGroups()).get(1);
            }
            myTeamSpeakAvatar = avatarUrl == null ? "" : avatarUrl;
        } else {
            myTeamSpeakAvatar = client.myTeamSpeakAvatar;
        }
        // The fields are passed in the same order as the ClientInfo constructor. The position
        // after isPrioritySpeaker is always false here, and the notifytalkstatuschange handler is
        // the one that sets it.
        return ClientInfo.copyWith(client, 0, nickname, uniqueId, type, away, awayMessage, inputMuted, outputMuted,
                inputHardware, outputHardware, talkPower, isTalker, isPrioritySpeaker, false, serverGroupIds,
                channelGroupId, iconId, avatarFlag, base64HashClientUid, myTeamSpeakAvatar, isStreaming, description,
                country, platform, version, 16387);
    }

    /**
     * Adds or replaces one GroupInfo per row of message in groups, keyed by the integer found
     * under idKey. Rows whose id is missing, unparseable, zero or negative are skipped. A missing
     * name becomes "", and a missing or bad iconid or sortid becomes 0. A repeated id keeps the
     * last row, and groups absent from the message are left in the map.
     */
    public static void parseGroups(HashMap groups, String idKey, QueryResponse message) {
        ArrayList rows = message.items;
        for (Object item : rows) {
            Map row = (Map) item;
            String idStr = (String) row.get(idKey);
            if (idStr != null) {
                Integer groupId = StringMatchUtils.parseIntOrNull(idStr);
                if (groupId != null) {
                    int groupIdInt = groupId;
                    if (groupIdInt > 0) {
                        String groupName = (String) row.get("name");
                        if (groupName == null) {
                            groupName = "";
                        }
                        String iconIdStr = (String) row.get("iconid");
                        Long iconIdLong;
                        long iconId;
                        if (iconIdStr != null && (iconIdLong = parseUnsignedId(iconIdStr)) != null) {
                            iconId = iconIdLong;
                        } else {
                            iconId = 0L;
                        }
                        String sortIdStr = (String) row.get("sortid");
                        Integer sortIdInt;
                        int sortId;
                        if (sortIdStr != null && (sortIdInt = StringMatchUtils.parseIntOrNull(sortIdStr)) != null) {
                            sortId = sortIdInt;
                        } else {
                            sortId = 0;
                        }
                        groups.put(groupId, new GroupInfo(iconId, groupName, groupIdInt, sortId));
                    }
                }
            }
        }
    }

    /**
     * Recursively builds the child nodes of parentId. Each node holds a channel, that channel's
     * clients sorted by tracker.comparator, and its own children. childrenByParent maps parent id
     * to the list of child channels, and clientsByChannel maps channel id to that channel's
     * clients. A parent with no entry in either map yields an empty list.
     */
    public static final List buildChannelTree(ServerStateTracker tracker, LinkedHashMap childrenByParent,
            LinkedHashMap clientsByChannel, int parentId, int depth) {
        List empty = EmptyList.INSTANCE;
        // Guards against parent cycles
        if (depth > 64) {
            return empty;
        }
        List siblings = (List) childrenByParent.get(parentId);
        if (siblings == null) {
            siblings = empty;
        }
        int capacity = MapsJVM.mapCapacity(ChannelUtils.sizeOrDefault(siblings));
        // Indexes siblings by their order value. If two siblings share an order, the later one in
        // the list overwrites the earlier one, and the earlier one ends up among the unlinked
        // channels.
        LinkedHashMap byOrder = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (Object sibling : siblings) {
            byOrder.put(((ChannelUpdate) sibling).order, sibling);
        }
        // Each channel's order holds the id of the channel above it; follow that chain from 0
        ArrayList ordered = new ArrayList(siblings.size());
        HashSet visited = new HashSet();
        int id;
        // Starts at the sibling whose order is 0 and repeatedly looks up the sibling whose order
        // equals the current id. For example, A(id 1, order 0), B(id 5, order 1) and C(id 9, order
        // 5) come out as A, B, C. The visited set stops the walk if the chain loops back on
        // itself.
        for (ChannelUpdate channel = (ChannelUpdate) byOrder.get(0); channel != null; channel = (ChannelUpdate) byOrder.get(id)) {
            id = channel.id;
            if (!visited.add(id)) {
                break;
            }
            ordered.add(channel);
        }
        // Siblings the chain never reached, because of broken or duplicate links or a cycle, are
        // not dropped. They are appended after the linked ones, sorted by an OrderComparator.
        ArrayList unlinked = new ArrayList();
        for (Object sibling : siblings) {
            if (!visited.contains(((ChannelUpdate) sibling).id)) {
                unlinked.add(sibling);
            }
        }
        for (Object channel : Lists.sortedWith(unlinked, new OrderComparator((byte) 18))) {
            ordered.add((ChannelUpdate) channel);
        }
        ArrayList nodes = new ArrayList(ChannelUtils.sizeOrDefault(ordered));
        for (Object item : ordered) {
            ChannelUpdate channel = (ChannelUpdate) item;
            List channelClients = (List) clientsByChannel.get(Integer.valueOf(channel.id));
            if (channelClients == null) {
                channelClients = empty;
            }
            // The children of each channel are built with depth + 1, so the depth guard counts
            // nesting levels.
            nodes.add(new Node(channel, Lists.sortedWith(channelClients, tracker.comparator),
                    buildChannelTree(tracker, childrenByParent, clientsByChannel, channel.id, depth + 1)));
        }
        return nodes;
    }

    // Ids arrive as signed 32-bit values; map negatives into the unsigned range
    public static Long parseUnsignedId(String value) {
        // For example, "-1" parses to -1 and becomes 4294967295, while "7" stays 7. Text that does
        // not parse returns null, so callers keep their previous value.
        Number number = StringMatchUtils.parseLongOrNull(value);
        if (number != null) {
            long longValue = number.longValue();
            return longValue < 0L ? longValue + 4294967296L : longValue;
        }
        return null;
    }

    /**
     * Applies one response or notification to the tracked state. It returns true when the command
     * is recognized and, for the single-target commands, the target could be resolved. It returns
     * false for unknown commands and when a required id is missing, unparseable or, for edits and
     * moves, unknown. Multi-row commands process each row independently and skip bad rows, so they
     * return true even if nothing changed.
     */
    public final boolean handleNotification(QueryResponse notification) {
        ArrayList rows = notification.items;
        // Group list responses can arrive under a command name such as "sgid=7" or "cgid=3". They
        // are recognized before the switch because their name is not a fixed string.
        Pattern pattern = Pattern.compile("^(sgid|cgid)=(\\d+)$");
        String name = notification.command;
        Matcher matcher = pattern.matcher(name);
        MatchResult maybeMatchResult = !matcher.matches() ? null : new MatchResult(matcher, name);
        if (maybeMatchResult != null) {
            // The group id is carried in the command name; merge it into the first row
            Map row = (Map) Lists.first(rows);
            Object key = ((GroupList) maybeMatchResult.getGroups()).get(1);
            Object value = ((GroupList) maybeMatchResult.getGroups()).get(2);
            Map map;
            // Uses a fresh map so the received row is never modified in place. For "sgid=7" with
            // first row {name=Admin}, the rewritten row is {name=Admin, sgid=7}, which parseGroups
            // then stores as server group 7.
            if (row.isEmpty()) {
                map = Collections.singletonMap(key, value);
            } else {
                Map rowCopy = new LinkedHashMap(row);
                rowCopy.put(key, value);
                map = rowCopy;
            }
            // The captured key chooses both the target map and the idKey. Rows after the first are
            // passed through unchanged.
            parseGroups(Objects2.equal(((GroupList) maybeMatchResult.getGroups()).get(1), "sgid") ? serverGroups : channelGroups,
                    (String) ((GroupList) maybeMatchResult.getGroups()).get(1),
                    new QueryResponse(name, new ArrayList(Lists.plus(ChannelUtils.singletonList((Object) map), Lists.drop(1, rows)))));
            return true;
        }
        switch (name) {
            case "notifystreamstarted":
            case "notifystreaminfo": {
                // The stream id may come under either "id" or "stream_id". A missing stream id or
                // client id rejects the notification without changing state.
                String streamId = (String) notification.params().get("id");
                if (streamId == null) {
                    streamId = (String) notification.params().get("stream_id");
                    if (streamId == null) {
                        return false;
                    }
                }
                String clientId = (String) notification.params().get("clid");
                if (clientId == null) {
                    return false;
                }
                Integer clientIdInt = StringMatchUtils.parseIntOrNull(clientId);
                if (clientIdInt == null) {
                    return false;
                }
                // The stream id is recorded even when the client is not yet known. Only a client
                // that is known gets a copy with the streaming position set to true.
                streamIds.put(clientIdInt, streamId);
                ClientInfo clientInfo = (ClientInfo) clients.get(clientIdInt);
                if (clientInfo != null) {
                    clients.put(clientIdInt, ClientInfo.copyWith(clientInfo, 0, null, null, 0, false, null, false, false,
                            false, false, 0, false, false, false, null, 0,
                            0L, null, null, null, true, null, null, null,
                            null, 65011711));
                }
                return true;
            }

            case "notifystreamstopped": {
                String clientId = (String) notification.params().get("clid");
                Integer clientIdInt;
                int channelId;
                // This local holds a client id despite its name. It comes from clid when that
                // parses, and otherwise from a reverse lookup of streamIds for the entry whose
                // value equals the notification's "id".
                if (clientId != null && (clientIdInt = StringMatchUtils.parseIntOrNull(clientId)) != null) {
                    channelId = clientIdInt;
                } else {
                    Set entries = streamIds.entrySet();
                    Iterator iterator = entries.iterator();
                    Object match;
                    do {
                        if (!iterator.hasNext()) {
                            match = null;
                            break;
                        }
                        match = iterator.next();
                    } while (!Objects2.equal(((Map.Entry) match).getValue(), (String) notification.params().get("id")));
                    Map.Entry matchEntry = (Map.Entry) match;
                    Integer matchedClientId;
                    if (matchEntry != null) {
                        matchedClientId = (Integer) matchEntry.getKey();
                    } else {
                        matchedClientId = null;
                    }
                    if (matchedClientId == null) {
                        return false;
                    }
                    channelId = matchedClientId;
                }
                // Removes the stream record and clears the streaming flag. This mirrors the
                // started case, which sets the flag.
                streamIds.remove(Integer.valueOf(channelId));
                ClientInfo clientInfo = (ClientInfo) clients.get(channelId);
                if (clientInfo != null) {
                    clients.put(channelId, ClientInfo.copyWith(clientInfo, 0, null, null, 0, false, null, false, false,
                            false, false, 0, false, false, false, null, 0,
                            0L, null, null, null, false, null, null, null,
                            null, 65011711));
                }
                return true;
            }

            case "channelgrouplist":
            case "notifychannelgrouplist":
                parseGroups(channelGroups, "cgid", notification);
                return true;

            case "notifyclientleftview": {
                // Each row names one departing client. Both its client entry and any stream record
                // are removed, and rows without a parseable clid are ignored.
                for (Object next : rows) {
                    String leaveClientId = (String) ((Map) next).get("clid");
                    if (leaveClientId != null) {
                        Number leaveClientIdNumber = StringMatchUtils.parseIntOrNull(leaveClientId);
                        if (leaveClientIdNumber != null) {
                            int leaveClientIdInt = leaveClientIdNumber.intValue();
                            clients.remove(Integer.valueOf(leaveClientIdInt));
                            streamIds.remove(Integer.valueOf(leaveClientIdInt));
                        }
                    }
                }
                return true;
            }

            case "notifychanneledited": {
                // An edit to a channel that is not yet in the map returns false and is not
                // created. replaceChannel repairs the order chain only if the edit changed the
                // parent or the order.
                String editedChannelId = (String) notification.params().get("cid");
                if (editedChannelId != null) {
                    Integer editedChannelIdInt = StringMatchUtils.parseIntOrNull(editedChannelId);
                    if (editedChannelIdInt != null) {
                        ChannelUpdate editedChannel = (ChannelUpdate) channels.get(editedChannelIdInt);
                        if (editedChannel == null) {
                            return false;
                        }
                        replaceChannel(editedChannel, updateChannel(notification.params(), editedChannel));
                        return true;
                    }
                }
                return false;
            }

            case "notifyclientchannelgroupchanged": {
                for (Object next : rows) {
                    Map params = (Map) next;
                    String clientId = (String) params.get("clid");
                    if (clientId != null) {
                        Integer clientIdInt = StringMatchUtils.parseIntOrNull(clientId);
                        if (clientIdInt != null) {
                            // Unknown clients are skipped. A row without a parseable cgid
                            // re-stores the client with its current channel group, so nothing
                            // changes.
                            ClientInfo clientInfo = (ClientInfo) clients.get(clientIdInt);
                            if (clientInfo == null) {
                                continue;
                            }
                            String channelGroupIdStr = (String) params.get("cgid");
                            Integer channelGroupIdInt;
                            int channelGroupId;
                            if (channelGroupIdStr != null && (channelGroupIdInt = StringMatchUtils.parseIntOrNull(channelGroupIdStr)) != null) {
                                channelGroupId = channelGroupIdInt;
                            } else {
                                channelGroupId = clientInfo.channelGroupId;
                            }
                            clients.put(clientIdInt, ClientInfo.copyWith(clientInfo, 0, null, null, 0, false, null,
                                    false, false, false, false, 0, false, false, false,
                                    null, channelGroupId, 0L, null, null, null, false,
                                    null, null, null, null, 67043327));
                        }
                    }
                }
                return true;
            }

            case "notifyservergroupclientadded":
            case "notifyservergroupclientdeleted": {
                for (Object next : rows) {
                    Map row = (Map) next;
                    String clientIdStr = (String) row.get("clid");
                    if (clientIdStr != null) {
                        Integer clientId2 = StringMatchUtils.parseIntOrNull(clientIdStr);
                        if (clientId2 != null) {
                            String serverGroupId = (String) row.get("sgid");
                            if (serverGroupId != null) {
                                Integer groupId = StringMatchUtils.parseIntOrNull(serverGroupId);
                                if (groupId != null) {
                                    int groupIdInt = groupId;
                                    ClientInfo serverGroups1 = (ClientInfo) clients.get(clientId2);
                                    if (serverGroups1 == null) {
                                        continue;
                                    }
                                    // Every occurrence of the group is removed first, and "added"
                                    // then appends it once at the end. For example, [6, 8] with 6
                                    // added becomes [8, 6], and with 6 deleted becomes [8], so
                                    // duplicates cannot build up.
                                    Iterable serverGroups2 = serverGroups1.serverGroups;
                                    List filteredGroups = new ArrayList();
                                    for (Object next1 : serverGroups2) {
                                        if (((Number) next1).intValue() != groupIdInt) {
                                            filteredGroups.add(next1);
                                        }
                                    }
                                    if (name.equals("notifyservergroupclientadded")) {
                                        filteredGroups = Lists.plus(filteredGroups, groupId);
                                    }
                                    clients.put(clientId2, ClientInfo.copyWith(serverGroups1, 0, null, null, 0, false, null,
                                            false, false, false, false, 0, false, false, false,
                                            filteredGroups, 0, 0L, null, null, null, false,
                                            null, null, null, null, 67076095));
                                }
                            }
                        }
                    }
                }
                return true;
            }

            case "notifycliententerview": {
                // The target channel is only sent once and applies to the following rows as well
                int targetChannelIdInt = 0;
                for (Object next : rows) {
                    Map params = (Map) next;
                    String targetChannelId = (String) params.get("ctid");
                    if (targetChannelId != null) {
                        Integer parsedChannelId = StringMatchUtils.parseIntOrNull(targetChannelId);
                        if (parsedChannelId != null) {
                            targetChannelIdInt = parsedChannelId;
                        }
                    }
                    String clientId = (String) params.get("clid");
                    if (clientId != null) {
                        Integer clientIdInt = StringMatchUtils.parseIntOrNull(clientId);
                        if (clientIdInt != null) {
                            int clientIdVal = clientIdInt;
                            // Each entering client starts from fresh defaults rather than any
                            // stored entry. These are a name built from its id, empty strings,
                            // zeros, an empty group list and both hardware flags true. The row's
                            // keys are then overlaid, so fields missing from the row are reset,
                            // not kept.
                            ClientInfo existingClient = new ClientInfo(
                                    clientIdVal,
                                    targetChannelIdInt,
                                    HashUtil.concat(clientIdVal, "Client "),
                                    "",
                                    0, false, "", false, false, true,
                                    true, 0, false, false, false,
                                    EmptyList.INSTANCE, 0, 0L, "", "", "",
                                    false, "", "", "", "");
                            ClientInfo updatedClient = updateClient(params, existingClient);
                            // The channel id is set after updateClient, because updateClient
                            // writes 0 into that position. Without this step, every entering
                            // client would land in channel 0.
                            clients.put(
                                    clientIdInt,
                                    ClientInfo.copyWith(
                                            updatedClient,
                                            targetChannelIdInt,
                                            null,
                                            null,
                                            0,
                                            false,
                                            null,
                                            false,
                                            false,
                                            false,
                                            false,
                                            0,
                                            false,
                                            false,
                                            false,
                                            null,
                                            0,
                                            0L,
                                            null,
                                            null,
                                            null,
                                            false,
                                            null,
                                            null,
                                            null,
                                            null,
                                            67108861));
                        }
                    }
                }
                return true;
            }

            case "notifyservergrouplist":
            case "servergrouplist":
                parseGroups(serverGroups, "sgid", notification);
                return true;

            case "notifytalkstatuschange": {
                // Returns true once clid parses, even if that client is not tracked. The talk flag
                // is true only when status is exactly "1".
                String clientId = (String) notification.params().get("clid");
                if (clientId != null) {
                    Integer clientIdInt = StringMatchUtils.parseIntOrNull(clientId);
                    if (clientIdInt != null) {
                        ClientInfo clientInfo = (ClientInfo) clients.get(clientIdInt);
                        if (clientInfo != null) {
                            clients.put(clientIdInt, ClientInfo.copyWith(clientInfo, 0, null, null, 0, false, null,
                                    false, false, false, false, 0, false, false,
                                    Objects2.equal((String) notification.params().get("status"), "1"), null, 0, 0L,
                                    null, null, null, false, null, null, null, null, 67092479));
                        }
                        return true;
                    }
                }
                return false;
            }

            case "notifychannelcreated": {
                for (Object next : rows) {
                    Map createdChannelParams = (Map) next;
                    String createdChannelId = (String) createdChannelParams.get("cid");
                    if (createdChannelId == null) {
                        continue;
                    }
                    Integer createdChannelIdInt = StringMatchUtils.parseIntOrNull(createdChannelId);
                    if (createdChannelIdInt == null) {
                        continue;
                    }
                    int createdChannelIdIntVal = createdChannelIdInt;
                    // A channel that already exists is merged rather than replaced. A new one
                    // starts as a ChannelUpdate holding its id and a name built from the id.
                    ChannelUpdate channelUpdate4 = (ChannelUpdate) channels.get(createdChannelIdInt);
                    if (channelUpdate4 == null) {
                        channelUpdate4 = new ChannelUpdate(
                                createdChannelIdIntVal,
                                HashUtil.concat(createdChannelIdIntVal, "Channel "));
                    }
                    ChannelUpdate createdChannelUpdate = updateChannel(createdChannelParams, channelUpdate4);
                    channels.put(createdChannelIdInt, createdChannelUpdate);
                    // The new channel takes its slot in the order chain. For example, with A(id 1)
                    // and B(order 1), creating C(id 9, order 1) makes B's order 9, giving A, C, B.
                    updateSiblingOrder(createdChannelUpdate);
                }
                return true;
            }

            case "notifyclientupdated": {
                for (Object next : rows) {
                    Map updatedRow = (Map) next;
                    String updatedClientId = (String) updatedRow.get("clid");
                    if (updatedClientId == null) {
                        continue;
                    }
                    Integer updatedClientIdInt = StringMatchUtils.parseIntOrNull(updatedClientId);
                    if (updatedClientIdInt == null) {
                        continue;
                    }
                    // Updates for clients that are not tracked are dropped, not created. Only the
                    // keys present in the row change.
                    ClientInfo clientInfo2 = (ClientInfo) clients.get(updatedClientIdInt);
                    if (clientInfo2 == null) {
                        continue;
                    }
                    clients.put(updatedClientIdInt, updateClient(updatedRow, clientInfo2));
                }
                return true;
            }

            case "notifychanneldeleted": {
                for (Object next : rows) {
                    Map channelParams = (Map) next;
                    String channelId3 = (String) channelParams.get("cid");
                    if (channelId3 == null) {
                        continue;
                    }
                    Integer channelIdInt = StringMatchUtils.parseIntOrNull(channelId3);
                    if (channelIdInt == null) {
                        continue;
                    }
                    ChannelUpdate channelUpdate2 = (ChannelUpdate) channels.get(channelIdInt);
                    // The chain is relinked before removal so the sibling below the deleted
                    // channel points to the one above it. For example, deleting B in A(1,0),
                    // B(5,1), C(9,5) changes C's order to 1.
                    if (channelUpdate2 != null) {
                        relinkSiblings(channelUpdate2);
                    }
                    channels.remove(channelIdInt);
                    // Remove channels whose parent no longer exists until none are left
                    while (true) {
                        ArrayList orphanChannels = new ArrayList();
                        for (Object item : channels.values()) {
                            int parentId = ((ChannelUpdate) item).parentId;
                            if (parentId != 0 && !channels.containsKey(parentId)) {
                                orphanChannels.add(item);
                            }
                        }
                        if (orphanChannels.isEmpty()) {
                            break;
                        }
                        for (Object orphan : orphanChannels) {
                            channels.remove(Integer.valueOf(((ChannelUpdate) orphan).id));
                        }
                    }
                }
                return true;
            }

            case "notifyserverupdated": {
                String newServerName = (String) notification.params().get("virtualserver_name");
                if (newServerName != null) {
                    // An absent name keeps the current one. The welcome message value is read but
                    // not stored anywhere else.
                    serverName = newServerName;
                }
                String welcomeMessage = (String) notification.params().get("virtualserver_welcomemessage");
                copyServerInfo(notification);
                return true;
            }

            case "channellist": {
                // Merges each listed channel into the map without touching the order chain. A full
                // list is expected to carry each channel's own order value.
                for (Object next : rows) {
                    Map channelParams2 = (Map) next;
                    String channelId4 = (String) channelParams2.get("cid");
                    if (channelId4 == null) {
                        continue;
                    }
                    Integer channelIdInt2 = StringMatchUtils.parseIntOrNull(channelId4);
                    if (channelIdInt2 == null) {
                        continue;
                    }
                    int channelIdInt2Val = channelIdInt2;
                    ChannelUpdate channelUpdate3 = (ChannelUpdate) channels.get(channelIdInt2);
                    if (channelUpdate3 == null) {
                        channelUpdate3 = new ChannelUpdate(
                                channelIdInt2Val,
                                HashUtil.concat(channelIdInt2Val, "Channel "));
                    }
                    channels.put(channelIdInt2, updateChannel(channelParams2, channelUpdate3));
                }
                return true;
            }

            case "notifychannelmoved": {
                String movedChannelId = (String) notification.params().get("cid");
                if (movedChannelId == null) {
                    return false;
                }
                Integer movedChannelIdInt = StringMatchUtils.parseIntOrNull(movedChannelId);
                if (movedChannelIdInt == null) {
                    return false;
                }
                ChannelUpdate movedChannel = (ChannelUpdate) channels.get(movedChannelIdInt);
                if (movedChannel == null) {
                    return false;
                }
                // A missing or unparseable cpid keeps the old parent, and the same applies to
                // order. If neither the parent nor the order changes, replaceChannel stores the
                // copy without relinking.
                String newParentId = (String) notification.params().get("cpid");
                Integer newParentIdInt = null;
                if (newParentId != null) {
                    newParentIdInt = StringMatchUtils.parseIntOrNull(newParentId);
                }
                int parentIdInt = newParentIdInt == null ? movedChannel.parentId : newParentIdInt;
                String channelOrderStr = (String) notification.params().get("order");
                Integer channelOrderInt = null;
                if (channelOrderStr != null) {
                    channelOrderInt = StringMatchUtils.parseIntOrNull(channelOrderStr);
                }
                int channelOrder = channelOrderInt == null ? movedChannel.order : channelOrderInt;
                // Only the parent and order positions carry values here. The remaining arguments
                // are constants.
                ChannelUpdate movedChannelUpdate = ChannelUpdate.copyWith(
                        movedChannel, parentIdInt, channelOrder, null, null, false, false,
                        0, 0, 0, 0, false, false, 0L, null, null,
                        0, 131065);
                replaceChannel(movedChannel, movedChannelUpdate);
                return true;
            }

            case "initserver": {
                // A missing or bad aclid sets ownClientId to 0. Unlike notifyserverupdated, an
                // absent name resets serverName to "".
                String ownClientIdStr = (String) notification.params().get("aclid");
                Integer ownClientIdInt;
                int parsedOwnClientId;
                if (ownClientIdStr != null && (ownClientIdInt = StringMatchUtils.parseIntOrNull(ownClientIdStr)) != null) {
                    parsedOwnClientId = ownClientIdInt;
                } else {
                    parsedOwnClientId = 0;
                }
                ownClientId = parsedOwnClientId;
                String newServerName = (String) notification.params().get("virtualserver_name");
                serverName = newServerName == null ? "" : newServerName;
                String welcomeMessage = (String) notification.params().get("virtualserver_welcomemessage");
                copyServerInfo(notification);
                return true;
            }

            case "notifyclientmoved": {
                // The target channel is only sent once and applies to the following rows as well
                int targetChannelIdInt2 = 0;
                for (Object next : rows) {
                    Map params = (Map) next;
                    // A client that is not tracked is skipped, while ctid still carries over to
                    // later rows. Only the channel position of a known client changes.
                    String targetChannelIdStr = (String) params.get("ctid");
                    if (targetChannelIdStr != null) {
                        Integer parsedChannelId = StringMatchUtils.parseIntOrNull(targetChannelIdStr);
                        if (parsedChannelId != null) {
                            targetChannelIdInt2 = parsedChannelId;
                        }
                    }
                    String clientIdStr = (String) params.get("clid");
                    if (clientIdStr == null) {
                        continue;
                    }
                    Integer clientIdInt = StringMatchUtils.parseIntOrNull(clientIdStr);
                    if (clientIdInt == null) {
                        continue;
                    }
                    ClientInfo movedClient2 = (ClientInfo) clients.get(clientIdInt);
                    if (movedClient2 != null) {
                        clients.put(
                                clientIdInt,
                                ClientInfo.copyWith(
                                        movedClient2,
                                        targetChannelIdInt2,
                                        null, null, 0, false, null, false, false,
                                        false, false,
                                        0, false, false,
                                        false, null, 0, 0L, null,
                                        null, null, false, null,
                                        null, null, null,
                                        67092477));
                    }
                }
                return true;
            }

            default:
                return false;
        }
    }

    /**
     * Copies every parameter whose key begins with "virtualserver_" into serverInfo. Existing keys
     * are overwritten and keys absent from the notification are left alone. The matches are
     * collected into a LinkedHashMap first, then written in their original order.
     */
    private void copyServerInfo(QueryResponse notification) {
        Map params = notification.params();
        LinkedHashMap updatedInfo = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
            if (StringMatchUtils.startsWith((String) entry.getKey(), "virtualserver_", false)) {
                updatedInfo.put(entry.getKey(), entry.getValue());
            }
        }
        for (Map.Entry newInfo : (Set<Map.Entry>) updatedInfo.entrySet()) {
            serverInfo.put((String) newInfo.getKey(), (String) newInfo.getValue());
        }
        // When an uptime value arrives, the local wall-clock time in milliseconds is stored as a
        // string under received_at, which records when that uptime was observed.
        if ((String) notification.params().get("virtualserver_uptime") != null) {
            serverInfo.put("received_at", String.valueOf(System.currentTimeMillis()));
        }
    }

    /**
     * Returns null when no client with ownClientId is tracked. This includes any time before
     * initserver, when the id is 0.
     */
    public final ClientInfo getOwnClient() {
        Integer ownId = ownClientId;
        return (ClientInfo) clients.get(ownId);
    }

    // A channel's order is the id of the channel above it; a new channel takes over that slot
    public final void updateSiblingOrder(ChannelUpdate channel) {
        // Finds the other siblings under the same parent that sit in the same slot, meaning their
        // order equals the given channel's order. It runs after the channel has been stored, and
        // matching by id excludes the channel itself.
        ArrayList siblings = new ArrayList();
        for (Object item : channels.values()) {
            ChannelUpdate other = (ChannelUpdate) item;
            if (other.id != channel.id && other.parentId == channel.parentId && other.order == channel.order) {
                siblings.add(item);
            }
        }
        for (Object item : siblings) {
            ChannelUpdate sibling = (ChannelUpdate) item;
            // Each displaced sibling now points at the given channel, so the given channel sits
            // between the previous occupant of the slot and that sibling.
            channels.put(sibling.id,
                    ChannelUpdate.copyWith(sibling, 0, channel.id, null, null, false, false, 0, 0, 0, 0, false, false, 0L, null, null, 0, 131067));
        }
    }

    /**
     * Stores newChannel under its id. If its parent or order differs from oldChannel, it first
     * unlinks the old position and then inserts at the new one. For example, moving B to order 9
     * in A(1,0), B(5,1), C(9,5) sets C's order to 1 and yields A, C, B.
     */
    public final void replaceChannel(ChannelUpdate oldChannel, ChannelUpdate newChannel) {
        int oldParentId = oldChannel.parentId;
        int newParentId = newChannel.parentId;
        int id = newChannel.id;
        Map channelMap = this.channels;
        if (oldParentId == newParentId && oldChannel.order == newChannel.order) {
            channelMap.put(id, newChannel);
            return;
        }
        // Relinking must use oldChannel, because only it holds the previous parent and order.
        // Calling it with newChannel would patch the wrong place in the chain.
        relinkSiblings(oldChannel);
        channelMap.put(id, newChannel);
        updateSiblingOrder(newChannel);
    }

    // Points the sibling below the given channel at the channel above it
    public final void relinkSiblings(ChannelUpdate channel) {
        // Selects siblings under the same parent whose order equals this channel's id, meaning
        // they sit directly below it. Those siblings inherit this channel's own order, which
        // closes the gap it leaves.
        ArrayList siblings = new ArrayList();
        for (Object item : channels.values()) {
            ChannelUpdate other = (ChannelUpdate) item;
            int otherId = other.id;
            int channelId = channel.id;
            if (otherId != channelId && other.parentId == channel.parentId && other.order == channelId) {
                siblings.add(item);
            }
        }
        for (Object item : siblings) {
            ChannelUpdate sibling = (ChannelUpdate) item;
            channels.put(sibling.id,
                    ChannelUpdate.copyWith(sibling, 0, channel.order, null, null, false, false, 0, 0, 0, 0, false, false, 0L, null, null, 0, 131067));
        }
    }

	static {
		// Each marker string maps to a line style. Dash-like markers are dashed, dot-like markers
		// are dotted and underscores are solid, with one further entry also solid.
		Pair pair1 = new Pair("---", LineStyle.DASHED);
		Pair pair2 = new Pair("...", LineStyle.DOTTED);
		Pair pair3 = new Pair("-.-", LineStyle.DASHED);
		Pair pair4 = new Pair("___", LineStyle.SOLID);
		Pair pair5 = new Pair("-..", LineStyle.DOTTED);
		Pair pair6 = new Pair("", LineStyle.SOLID);
		Pair[] arrayOfPair = new Pair[]{pair1, pair2, pair3, pair4, pair5, pair6};
		// Builds the map from the six pairs in the order given.
		separatorStyles = MapsJVM.mapOf(arrayOfPair);
	}
}
