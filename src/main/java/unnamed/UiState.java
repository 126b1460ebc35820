/*
 * Bundles the whole screen state in one value: connection phase, channel tree, own client and
 * channel ids, chat, private tabs, volumes, voice settings, streams and transfer status. New
 * values come from the defaulting constructor or from copy. Both map bit k of mask to the field at
 * declaration position k (0 to 31), and bit k of mask2 to position 32+k. Field order, the masks,
 * equals, hashCode, toString and both constructors therefore have to change together. The lookup
 * helpers resolve the own client and channel against tree and yield empty results when nothing
 * matches.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

// 不可变的界面状态快照。
public final class UiState {

    // 连接阶段
    public final ConnectionStatus phase;

    // 错误提示，null 表示无
    public final String error;

    // 服务器地址
    public final String address;

    // 服务器名
    public final String serverName;

    // 频道树
    public final List tree;

    // 本机客户端 ID
    public final int ownId;

    // 本机所在频道
    public final int ownChannel;

    // 正在说话的客户端集合
    public final Set talking;

    // 不能说话的客户端集合
    public final Set cannotTalk;

    // 麦克风是否静音
    public final boolean inputMuted;

    // 扬声器是否静音
    public final boolean outputMuted;

    // 各频道的聊天记录
    public final Map chat;

    // 私聊标签页
    public final List privateTabs;

    // 未读标记
    public final Set unread;

    // 收到的提醒
    public final List pokes;

    // 服务器信息
    public final Map server;

    // 频道数
    public final int channelCount;

    // 客户端数
    public final int clientCount;

    // 各客户端音量
    public final Map volumes;

    // 语音设置
    public final VoiceSettings voice;

    // 是否允许使用麦克风
    public final boolean micAllowed;

    // 是否按住按键说话
    public final boolean pttHeld;

    /**
     * Empty after the defaulting constructor; copy keeps t's value under mask bit 0x400000 and
     * otherwise takes its LinkedHashMap argument.
     */
    public final Map badges;

    // 服务器图标 ID
    public final long serverIcon;

    // 是否正在发送图片
    public final boolean sendingPicture;

    // 图片发送进度，null 表示无
    public final Pair sendingProgress;

    /**
     * false after the defaulting constructor; copy keeps t's value under mask bit 0x4000000.
     */
    public final boolean waitingForOld;

    /**
     * 0 after the defaulting constructor; copy keeps t's value under mask bit 0x8000000.
     */
    public final int retryPassword;

    /**
     * false after the defaulting constructor; copy keeps t's value under mask bit 0x10000000.
     */
    public final boolean retryRemember;

    /**
     * null after the defaulting constructor, and hashCode counts null as 0; copy keeps t's value
     * under mask bit 0x20000000.
     */
    public final String avatarStatus;

    // 重连状态，0 表示未在重连
    public final int reconnecting;

    /**
     * The defaulting constructor makes a new CallState each time, and copy keeps t's value only
     * when the sign bit of mask is set; it must be non-null because hashCode calls
     * stream.hashCode().
     */
    public final CallState stream;

    /**
     * Empty after the defaulting constructor; in copy it is the first field governed by mask2, bit
     * 0x1.
     */
    public final Map streams;

    // 是否处于离开状态
    public final boolean away;

    // 离开提示语
    public final String awayMessage;

    /**
     * The defaulting constructor takes it from its argument unless mask2 bit 0x8 forces 0.
     */
    public final int neededLevel;

    /**
     * null after the defaulting constructor; copy keeps t's value under mask2 bit 0x10, and
     * hashCode counts null as 0.
     */
    public final DownloadInfo download;

    /**
     * null after the defaulting constructor; copy keeps t's value under mask2 bit 0x20, and
     * hashCode counts null as 0.
     */
    public final String downloadResult;

    // 带默认值的构造：mask/mask2 中置位的参数取默认值
    public UiState(ConnectionStatus phase, String error, String address, boolean inputMuted, boolean outputMuted, Map chat, List privateTabs, List pokes, Map volumes, VoiceSettings voice, boolean micAllowed, int reconnecting, boolean away, String awayMessage, int neededLevel, int mask, int mask2) {
        // Bit k of mask replaces the argument for field position k with its default. For example,
        // mask 0x5 gives phase IDLE and address "" whatever was passed, and mask2 bits 0x2, 0x4
        // and 0x8 do the same for away, awayMessage and neededLevel. Fields with no parameter here
        // always start empty, zero, false or null, except stream, which gets a new CallState.
        // voice becomes a new VoiceSettings in PTT mode only under bit 0x80000.
        this((mask & 0x1) != 0 ? ConnectionStatus.IDLE : phase,
                (mask & 0x2) != 0 ? null : error,
                (mask & 0x4) != 0 ? "" : address,
                "",
                EmptyList.INSTANCE,
                0,
                0,
                EmptySet.INSTANCE,
                EmptySet.INSTANCE,
                (mask & 0x200) != 0 ? false : inputMuted,
                (mask & 0x400) != 0 ? false : outputMuted,
                (mask & 0x800) != 0 ? EmptyMap.INSTANCE : chat,
                (mask & 0x1000) != 0 ? EmptyList.INSTANCE : privateTabs,
                EmptySet.INSTANCE,
                (mask & 0x4000) != 0 ? EmptyList.INSTANCE : pokes,
                EmptyMap.INSTANCE,
                0,
                0,
                (mask & 0x40000) != 0 ? EmptyMap.INSTANCE : volumes,
                (mask & 0x80000) != 0
                        ? new VoiceSettings(ActivationMode.PTT, 0.01F, 600, 0, 1.0F, true, true, false, true, false, false, true, false, false, true,
                        "", "", "", false, false, false, true, false, true, 0.6F, false, true) : voice,
                (mask & 0x100000) != 0 ? false : micAllowed,
                false,
                EmptyMap.INSTANCE,
                0L,
                false,
                null,
                false,
                0,
                false,
                null,
                (mask & 0x40000000) != 0 ? 0 : reconnecting,
                new CallState(),
                EmptyMap.INSTANCE,
                (mask2 & 0x2) != 0 ? false : away,
                (mask2 & 0x4) != 0 ? "" : awayMessage,
                (mask2 & 0x8) != 0 ? 0 : neededLevel,
                null,
                null);
    }

    // 复制：mask/mask2 中置位的字段沿用 t 的值；address 总是沿用，neededLevel 未置位时为 0
    public static UiState copy(UiState t, ConnectionStatus phase, String error, String serverName, List tree, int ownId, int ownChannel, Set talking, Set cannotTalk, boolean inputMuted, boolean outputMuted, LinkedHashMap chat, ArrayList privateTabs, LinkedHashSet unread, List pokes, HashMap server, int channelCount, int clientCount, Map volumes, VoiceSettings voice, boolean micAllowed, boolean pttHeld, LinkedHashMap badges, long serverIcon, boolean sendingPicture, Pair sendingProgress, boolean waitingForOld, int retryPassword, boolean retryRemember, String avatarStatus, int reconnecting, CallState stream, HashMap streams, boolean away, String awayMessage, DownloadInfo download, String downloadResult, int mask, int mask2) {
        // Worked case: to change only error, pass mask = ~0x2 and mask2 = 0x3F. Every other field
        // then comes from t, and error takes the argument.
        if((mask&1)!=0)phase=t.phase;
        if((mask&2)!=0)error=t.error;
        // address has no argument, so mask bit 0x4 has no effect here.
        String address=t.address;
        if((mask&8)!=0)serverName=t.serverName;
        if((mask&16)!=0)tree=t.tree;
        if((mask&32)!=0)ownId=t.ownId;
        if((mask&64)!=0)ownChannel=t.ownChannel;
        if((mask&128)!=0)talking=t.talking;
        if((mask&256)!=0)cannotTalk=t.cannotTalk;
        if((mask&512)!=0)inputMuted=t.inputMuted;
        if((mask&1024)!=0)outputMuted=t.outputMuted;
        // These fields use separate locals because their arguments are typed LinkedHashMap,
        // ArrayList, LinkedHashSet or HashMap. t's fields are plain Map, List or Set and cannot be
        // assigned back to those parameters.
        Map chatValue=(mask&2048)!=0?t.chat:chat;
        List privateTabsValue=(mask&4096)!=0?t.privateTabs:privateTabs;
        Set unreadValue=(mask&8192)!=0?t.unread:unread;
        if((mask&16384)!=0)pokes=t.pokes;
        Map serverValue=(mask&32768)!=0?t.server:server;
        if((mask&65536)!=0)channelCount=t.channelCount;
        if((mask&131072)!=0)clientCount=t.clientCount;
        if((mask&262144)!=0)volumes=t.volumes;
        if((mask&524288)!=0)voice=t.voice;
        if((mask&1048576)!=0)micAllowed=t.micAllowed;
        if((mask&2097152)!=0)pttHeld=t.pttHeld;
        Map badgesValue=(mask&4194304)!=0?t.badges:badges;
        if((mask&8388608)!=0)serverIcon=t.serverIcon;
        if((mask&16777216)!=0)sendingPicture=t.sendingPicture;
        if((mask&33554432)!=0)sendingProgress=t.sendingProgress;
        if((mask&67108864)!=0)waitingForOld=t.waitingForOld;
        if((mask&134217728)!=0)retryPassword=t.retryPassword;
        if((mask&268435456)!=0)retryRemember=t.retryRemember;
        if((mask&536870912)!=0)avatarStatus=t.avatarStatus;
        if((mask&1073741824)!=0)reconnecting=t.reconnecting;
        // -2147483648 is 0x80000000, bit 31 and the last bit of mask; from here on mask2 takes
        // over, with bit 0 for streams.
        if((mask&-2147483648)!=0)stream=t.stream;
        Map streamsValue=(mask2&1)!=0?t.streams:streams;
        if((mask2&2)!=0)away=t.away;
        if((mask2&4)!=0)awayMessage=t.awayMessage;
        int neededLevel=(mask2&8)!=0?t.neededLevel:0;
        if((mask2&16)!=0)download=t.download;
        if((mask2&32)!=0)downloadResult=t.downloadResult;
        // All 38 fields go to the full constructor as they are, so any collection is shared with t
        // or with the caller.
        return new UiState(phase, error, address, serverName, tree, ownId, ownChannel, talking, cannotTalk, inputMuted, outputMuted, chatValue, privateTabsValue, unreadValue, pokes, serverValue, channelCount, clientCount, volumes, voice, micAllowed, pttHeld, badgesValue, serverIcon, sendingPicture, sendingProgress, waitingForOld, retryPassword, retryRemember, avatarStatus, reconnecting, stream, streamsValue, away, awayMessage, neededLevel, download, downloadResult);
    }

    // 按频道 ID 在频道树中查找节点
    public final ClientInfo findTreeNode(int channelId) {
        // Searches tree with ComposerUtils.findClient. The callers in this class pass ownId and
        // treat a null result as absent.
        return ComposerUtils.findClient(this.tree, channelId);
    }

    /** The own nickname as the channel tree shows it, or "" while the own client is not in it. */
    public final String getOwnNickname() {
        ClientInfo own = findTreeNode(this.ownId);
        return own == null ? "" : own.nickname;
    }

    // 本机所在频道名（无则空串）
    public final String getOwnChannelName() {
        // findChannel takes the id first and the tree second, the reverse of findClient. A missing
        // channel and a channel with a null name both yield "".
        ChannelUpdate node = ComposerUtils.findChannel(this.ownChannel, this.tree);
        String name = node != null ? node.getName() : null;
        return name == null ? "" : name;
    }

    /** The own client as the avatar settings show it; null while it is not in the channel tree. */
    public final AvatarInfo ownAvatar() {
        ClientInfo own = findTreeNode(this.ownId);
        // A new AvatarInfo is built from id and avatarFlag on every call, so repeated calls return
        // distinct objects.
        return own == null ? null : new AvatarInfo(own.id, own.avatarFlag);
    }

    /**
     * Compares every field in declaration order and returns at the first difference: phase by
     * identity, primitives with !=, and objects through EqualsUtil.areEqual. It covers the same
     * fields as hashCode, so a new field must be added to both to keep them consistent.
     */
    @Override public final boolean equals(Object t) {
        if (t == this) {
            return true;
        } else if (!(t instanceof UiState)) {
            return false;
        }
        UiState that = (UiState) t;
        if (this.phase != that.phase) {
            return false;
        } else if (!EqualsUtil.areEqual(this.error, that.error)) {
            return false;
        } else if (!EqualsUtil.areEqual(this.address, that.address)) {
            return false;
        } else if (!EqualsUtil.areEqual(this.serverName, that.serverName)) {
            return false;
        } else if (!EqualsUtil.areEqual(this.tree, that.tree)) {
            return false;
        } else if (this.ownId != that.ownId) {
            return false;
        } else if (this.ownChannel != that.ownChannel) {
            return false;
        } else if (!EqualsUtil.areEqual(this.talking, that.talking)) {
            return false;
        } else if (!EqualsUtil.areEqual(this.cannotTalk, that.cannotTalk)) {
            return false;
        } else if (this.inputMuted != that.inputMuted) {
            return false;
        } else if (this.outputMuted != that.outputMuted) {
            return false;
        } else if (!EqualsUtil.areEqual(this.chat, that.chat)) {
            return false;
        } else if (!EqualsUtil.areEqual(this.privateTabs, that.privateTabs)) {
            return false;
        } else if (!EqualsUtil.areEqual(this.unread, that.unread)) {
            return false;
        } else if (!EqualsUtil.areEqual(this.pokes, that.pokes)) {
            return false;
        } else if (!EqualsUtil.areEqual(this.server, that.server)) {
            return false;
        } else if (this.channelCount != that.channelCount) {
            return false;
        } else if (this.clientCount != that.clientCount) {
            return false;
        } else if (!EqualsUtil.areEqual(this.volumes, that.volumes)) {
            return false;
        } else if (!EqualsUtil.areEqual(this.voice, that.voice)) {
            return false;
        } else if (this.micAllowed != that.micAllowed) {
            return false;
        } else if (this.pttHeld != that.pttHeld) {
            return false;
        } else if (!EqualsUtil.areEqual(this.badges, that.badges)) {
            return false;
        } else if (this.serverIcon != that.serverIcon) {
            return false;
        } else if (this.sendingPicture != that.sendingPicture) {
            return false;
        } else if (!EqualsUtil.areEqual(this.sendingProgress, that.sendingProgress)) {
            return false;
        } else if (this.waitingForOld != that.waitingForOld) {
            return false;
        } else if (this.retryPassword != that.retryPassword) {
            return false;
        } else if (this.retryRemember != that.retryRemember) {
            return false;
        } else if (!EqualsUtil.areEqual(this.avatarStatus, that.avatarStatus)) {
            return false;
        } else if (this.reconnecting != that.reconnecting) {
            return false;
        } else if (!EqualsUtil.areEqual(this.stream, that.stream)) {
            return false;
        } else if (!EqualsUtil.areEqual(this.streams, that.streams)) {
            return false;
        } else if (this.away != that.away) {
            return false;
        } else if (!EqualsUtil.areEqual(this.awayMessage, that.awayMessage)) {
            return false;
        }
        else if (this.neededLevel != that.neededLevel) {
            return false;
        }
        else if (!EqualsUtil.areEqual(this.download, that.download)) {
            return false;
        }
        else if (!EqualsUtil.areEqual(this.downloadResult, that.downloadResult)) {
            return false;
        }
        return true;
    }

    @Override public final int hashCode() {
        // Folds fields in declaration order with multiplier 31. phase, tree, talking, cannotTalk,
        // chat, privateTabs, unread, pokes, server, volumes, voice, badges, stream and streams are
        // dereferenced directly and must be non-null. error, sendingProgress, avatarStatus,
        // download and downloadResult count as 0 when null. Example: with phase hash h and a null
        // error, the first two steps give h*31 and then h*961.
        int result = this.phase.hashCode() * 31;
        result = (result + (error == null ? 0 : error.hashCode())) * 31;
        result = NumberFormatter.mixHash(address, result, 31);
        result = NumberFormatter.mixHash(serverName, result, 31);
        result = (tree.hashCode() + result) * 31;
        result = ConcatFormatter.hashInt(ownId, result, 31);
        result = ConcatFormatter.hashInt(ownChannel, result, 31);
        result = (talking.hashCode() + result) * 31;
        result = ConcatFormatter.mix(ConcatFormatter.mix((cannotTalk.hashCode() + result) * 31, 31, inputMuted), 31, outputMuted);
        result = (chat.hashCode() + result) * 31;
        result = (privateTabs.hashCode() + result) * 31;
        result = (unread.hashCode() + result) * 31;
        result = (pokes.hashCode() + result) * 31;
        result = (server.hashCode() + result) * 31;
        result = ConcatFormatter.hashInt(channelCount, result, 31);
        result = ConcatFormatter.hashInt(clientCount, result, 31);
        result = (volumes.hashCode() + result) * 31;
        result = ConcatFormatter.mix(ConcatFormatter.mix((voice.hashCode() + result) * 31, 31, micAllowed), 31, pttHeld);
        result = (badges.hashCode() + result) * 31;
        result = ConcatFormatter.mix(ConcatFormatter.mixLong(serverIcon, result, 31), 31, sendingPicture);
        result = ConcatFormatter.mix((result + (sendingProgress == null ? 0 : sendingProgress.hashCode())) * 31, 31, waitingForOld);
        result = ConcatFormatter.mix(ConcatFormatter.hashInt(retryPassword, result, 31), 31, retryRemember);
        result = (result + (avatarStatus == null ? 0 : avatarStatus.hashCode())) * 31;
        result = ConcatFormatter.hashInt(reconnecting, result, 31);
        result = (stream.hashCode() + result) * 31;
        result = ConcatFormatter.mix((streams.hashCode() + result) * 31, 31, away);
        result = NumberFormatter.mixHash(awayMessage, result, 31);
        result = ConcatFormatter.hashInt(neededLevel, result, 31);
        result = (result + (download == null ? 0 : download.hashCode())) * 31;
        // The last field is added without a further multiply by 31.
        return result + (downloadResult == null ? 0 : downloadResult.hashCode());
    }

    @Override public final String toString() {
        // Prints every field as name=value in declaration order inside UiState(...), the same set
        // that equals and hashCode use.
        StringBuilder t = new StringBuilder("UiState(phase=");
        t.append(phase);
        t.append(", error=");
        t.append(error);
        t.append(", address=");
        ConcatFormatter.appendPair(t, address, ", serverName=", serverName, ", tree=");
        t.append(tree);
        t.append(", ownId=");
        t.append(ownId);
        t.append(", ownChannel=");
        t.append(ownChannel);
        t.append(", talking=");
        t.append(talking);
        t.append(", cannotTalk=");
        t.append(cannotTalk);
        t.append(", inputMuted=");
        t.append(inputMuted);
        t.append(", outputMuted=");
        t.append(outputMuted);
        t.append(", chat=");
        t.append(chat);
        t.append(", privateTabs=");
        t.append(privateTabs);
        t.append(", unread=");
        t.append(unread);
        t.append(", pokes=");
        t.append(pokes);
        t.append(", server=");
        t.append(server);
        t.append(", channelCount=");
        t.append(channelCount);
        t.append(", clientCount=");
        t.append(clientCount);
        t.append(", volumes=");
        t.append(volumes);
        t.append(", voice=");
        t.append(voice);
        t.append(", micAllowed=");
        t.append(micAllowed);
        t.append(", pttHeld=");
        t.append(pttHeld);
        t.append(", badges=");
        t.append(badges);
        t.append(", serverIcon=");
        t.append(serverIcon);
        t.append(", sendingPicture=");
        t.append(sendingPicture);
        t.append(", sendingProgress=");
        t.append(sendingProgress);
        t.append(", waitingForOld=");
        t.append(waitingForOld);
        t.append(", retryPassword=");
        t.append(retryPassword);
        t.append(", retryRemember=");
        t.append(retryRemember);
        t.append(", avatarStatus=");
        t.append(avatarStatus);
        t.append(", reconnecting=");
        t.append(reconnecting);
        t.append(", stream=");
        t.append(stream);
        t.append(", streams=");
        t.append(streams);
        t.append(", away=");
        t.append(away);
        t.append(", awayMessage=");
        t.append(awayMessage);
        t.append(", neededLevel=");
        t.append(neededLevel);
        t.append(", download=");
        t.append(download);
        t.append(", downloadResult=");
        t.append(downloadResult);
        t.append(")");
        return t.toString();
    }

    public UiState(ConnectionStatus phase, String error, String address, String serverName, List tree, int ownId, int ownChannel, Set talking, Set cannotTalk, boolean inputMuted, boolean outputMuted, Map chat, List privateTabs, Set unread, List pokes, Map server, int channelCount, int clientCount, Map volumes, VoiceSettings voice, boolean micAllowed, boolean pttHeld, Map badges, long serverIcon, boolean sendingPicture, Pair sendingProgress, boolean waitingForOld, int retryPassword, boolean retryRemember, String avatarStatus, int reconnecting, CallState stream, Map streams, boolean away, String awayMessage, int neededLevel, DownloadInfo download, String downloadResult) {
        // Stores each argument as given, with no copies or null checks, so collections are held by
        // reference.
        this.phase=phase;this.error=error;this.address=address;this.serverName=serverName;this.tree=tree;this.ownId=ownId;this.ownChannel=ownChannel;this.talking=talking;this.cannotTalk=cannotTalk;this.inputMuted=inputMuted;this.outputMuted=outputMuted;this.chat=chat;this.privateTabs=privateTabs;this.unread=unread;this.pokes=pokes;this.server=server;this.channelCount=channelCount;this.clientCount=clientCount;this.volumes=volumes;this.voice=voice;this.micAllowed=micAllowed;this.pttHeld=pttHeld;this.badges=badges;this.serverIcon=serverIcon;this.sendingPicture=sendingPicture;this.sendingProgress=sendingProgress;this.waitingForOld=waitingForOld;this.retryPassword=retryPassword;this.retryRemember=retryRemember;this.avatarStatus=avatarStatus;this.reconnecting=reconnecting;this.stream=stream;this.streams=streams;this.away=away;this.awayMessage=awayMessage;this.neededLevel=neededLevel;this.download=download;this.downloadResult=downloadResult;
    }
}
