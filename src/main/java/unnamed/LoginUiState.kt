/*
 * Twenty-six primary fields hold the data, and every other property is computed from them once, at
 * construction. Most are a second name for one field, plus summaries such as ready, badgeCount and
 * entries. The generated equals, hashCode and copy consider only the primary fields. Java code
 * replaces the state through the companion copy, choosing field by field from a bit mask; the
 * secondary constructor applies that rule to eight fields against the defaults. badgeCount sums
 * unreadCount over RoomTimeline rooms and counts others as 0, so rooms with 2 and 3 unread plus
 * one other give 5.
 */
package unnamed

/**
 * What the account screen shows: the account and its profile, the saved bookmarks and contacts,
 * the chat rooms of the last sync, and which loads are running or failed. Each field has a bit,
 * its place in the list below (restoring is bit 0), which the Java-facing constructor and copy
 * read their mask by: a set bit keeps the default or current value.
 */
data class LoginUiState(
    @JvmField val restoring: Boolean = false,
    @JvmField val loggedIn: Boolean = false,
    @JvmField val deviceId: String = "",
    @JvmField val loading: Boolean = false,
    @JvmField val profileError: String? = null,
    @JvmField val bookmarksError: String? = null,
    @JvmField val bookmarks: List<Any?> = emptyList(),
    @JvmField val syncedChannels: List<Any?> = emptyList(),
    @JvmField val bookmarksLoading: Boolean = false,
    @JvmField val chatConnected: Boolean = false,
    @JvmField val syncedName: Map<Any?, Any?> = emptyMap(),
    @JvmField val unlocked: Boolean = false,
    @JvmField val revision: Int = 0,
    @JvmField val message: String? = null,
    @JvmField val chatError: String? = null,
    @JvmField val chatSyncing: Boolean = false,
    @JvmField val favorites: List<Any?> = emptyList(),
    @JvmField val channels: List<ContactRecord> = emptyList(),
    @JvmField val contactsError: String? = null,
    @JvmField val error: String? = null,
    @JvmField val syncing: Boolean = false,
    @JvmField val name: String = "",
    @JvmField val avatar: String? = null,
    @JvmField val avatarRemoved: Boolean = false,
    @JvmField val avatarError: String? = null,
    @JvmField val savingAvatar: Boolean = false,
) {
    /** The account's user name, the name the Java screens read deviceId by. */
    @JvmField val username: String = deviceId

    /** The account's display name, the name the Java screens read name by. */
    @JvmField val nickname: String = name

    /** The saved account bookmarks, the name the account sheet reads bookmarks by. */
    @JvmField val accounts: List<Any?> = bookmarks

    /** Whether the bookmarks (and their avatars) are being reloaded, the name the account sheet reads bookmarksLoading by. */
    @JvmField val refreshing: Boolean = bookmarksLoading

    /** The code of the last account-service error, the name the login tasks read error by. */
    @JvmField val code: String? = error

    /** Whether the saved account has been restored, so the main screen can show its pages. */
    @JvmField val ready: Boolean = !restoring

    /** The main screen's name of loggedIn. */
    @JvmField val signedIn: Boolean = loggedIn

    /** The chat rooms of the last sync (RoomTimeline), the name the main screen reads syncedChannels by. */
    @JvmField val rooms: List<Any?> = syncedChannels

    /** The count of unread messages over all synced rooms, shown as the messages tab's badge. */
    @JvmField val badgeCount: Int = syncedChannels.sumOf { (it as? RoomTimeline)?.unreadCount ?: 0 }

    /** Whether a chat sync is running, the name the main screen's cleanup effect is keyed by. */
    @JvmField val refreshPending: Boolean = chatSyncing

    /** The own chat user id, left out of a nameless room's title. */
    @JvmField val selfId: String = deviceId

    /** The error of the last chat action, the name the room page reads chatError by. */
    @JvmField val actionError: String? = chatError

    /** The state's revision, which the room page keys its message list on. */
    @JvmField val pageIndex: Int = revision

    /** Whether the friends list shows: it does once the account is signed in. */
    @JvmField val listVisible: Boolean = loggedIn

    /** The friends list's rows, the account's contacts. */
    @JvmField val listItems: List<ContactRecord> = channels

    /** The error of the last contacts load, shown over the people search. */
    @JvmField val errorMessage: String? = contactsError

    /** The contacts as chat partners the people search matches: the chat user id (else the identifier) and the profile name (else that id). */
    @JvmField val entries: List<ChannelEntry> = channels.map {
        // A contact without matrixId falls back to identifier, and that one id serves as the
        // entry's first value and as its fallback name.
        val id = it.matrixId ?: it.identifier
        // isNullOrBlank treats null, empty and whitespace-only names alike. For example, matrixId
        // null, identifier "a" and profileName " " give ChannelEntry("a", "a"), while profileName
        // "n" gives ChannelEntry("a", "n").
        ChannelEntry(id, if (it.profileName.isNullOrBlank()) id else it.profileName)
    }

    /** A state with loggedIn, the user name, the chat rooms, the revision, the message, the favourites and the display name from the arguments whose bit in mask is clear. */
    @Suppress("UNCHECKED_CAST")
    constructor(
        loggedIn: Boolean, deviceId: String?, syncedChannels: List<*>?, syncedName: Map<*, *>?, revision: Int,
        message: String?, favorites: List<*>?, name: String?, mask: Int,
    ) : this(
        loggedIn = if (mask and (1 shl 1) != 0) false else loggedIn,
        deviceId = if (mask and (1 shl 2) != 0) "" else deviceId ?: "",
        syncedChannels = if (mask and (1 shl 7) != 0) emptyList() else (syncedChannels ?: emptyList<Any?>()) as List<Any?>,
        syncedName = if (mask and (1 shl 10) != 0) emptyMap() else (syncedName ?: emptyMap<Any?, Any?>()) as Map<Any?, Any?>,
        revision = if (mask and (1 shl 12) != 0) 0 else revision,
        message = if (mask and (1 shl 13) != 0) null else message,
        favorites = if (mask and (1 shl 16) != 0) emptyList() else (favorites ?: emptyList<Any?>()) as List<Any?>,
        name = if (mask and (1 shl 21) != 0) "" else name ?: "",
    )

    companion object {
        /**
         * A copy of state for the Java screens: a field whose bit in mask is set keeps its value
         * in state; a clear bit takes the argument, or the default for the seven fields without
         * an argument (restoring, loggedIn, chatConnected, unlocked, chatError, chatSyncing and
         * contactsError).
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun copy(
            state: LoginUiState, deviceId: String?, loading: Boolean, profileError: String?, bookmarksError: String?,
            bookmarks: List<*>?, syncedChannels: List<*>?, bookmarksLoading: Boolean, syncedName: Map<*, *>?,
            revision: Int, message: String?, favorites: List<*>?, channels: List<*>?, error: String?,
            syncing: Boolean, name: String?, avatar: String?, avatarRemoved: Boolean, avatarError: String?,
            savingAvatar: Boolean, mask: Int,
        ): LoginUiState {
            // keep(bit) tests one mask bit. Mask 5, binary 101, keeps restoring and deviceId from
            // state and takes every other field from the arguments or the defaults. Mask 0 keeps
            // nothing of state.
            val keep = { bit: Int -> mask and (1 shl bit) != 0 }
            // For a clear bit, a null list or map becomes empty and a null deviceId or name
            // becomes "", so no non-null field ever receives null. The casts check no element
            // types, so channels must hold only ContactRecord. Building the result computes
            // entries from it, and any other element would throw ClassCastException from inside
            // copy.
            return LoginUiState(
                restoring = if (keep(0)) state.restoring else false,
                loggedIn = if (keep(1)) state.loggedIn else false,
                deviceId = if (keep(2)) state.deviceId else deviceId ?: "",
                loading = if (keep(3)) state.loading else loading,
                profileError = if (keep(4)) state.profileError else profileError,
                bookmarksError = if (keep(5)) state.bookmarksError else bookmarksError,
                bookmarks = if (keep(6)) state.bookmarks else (bookmarks ?: emptyList<Any?>()) as List<Any?>,
                syncedChannels = if (keep(7)) state.syncedChannels else (syncedChannels ?: emptyList<Any?>()) as List<Any?>,
                bookmarksLoading = if (keep(8)) state.bookmarksLoading else bookmarksLoading,
                chatConnected = if (keep(9)) state.chatConnected else false,
                syncedName = if (keep(10)) state.syncedName else (syncedName ?: emptyMap<Any?, Any?>()) as Map<Any?, Any?>,
                unlocked = if (keep(11)) state.unlocked else false,
                revision = if (keep(12)) state.revision else revision,
                message = if (keep(13)) state.message else message,
                chatError = if (keep(14)) state.chatError else null,
                chatSyncing = if (keep(15)) state.chatSyncing else false,
                favorites = if (keep(16)) state.favorites else (favorites ?: emptyList<Any?>()) as List<Any?>,
                channels = if (keep(17)) state.channels else (channels ?: emptyList<Any?>()) as List<ContactRecord>,
                contactsError = if (keep(18)) state.contactsError else null,
                error = if (keep(19)) state.error else error,
                syncing = if (keep(20)) state.syncing else syncing,
                name = if (keep(21)) state.name else name ?: "",
                avatar = if (keep(22)) state.avatar else avatar,
                avatarRemoved = if (keep(23)) state.avatarRemoved else avatarRemoved,
                avatarError = if (keep(24)) state.avatarError else avatarError,
                savingAvatar = if (keep(25)) state.savingAvatar else savingAvatar,
            )
        }

        /** The same copy, under the name the chat actions call it by. */
        @JvmStatic
        @JvmName("copy\$default")
        fun copyDefault(
            state: LoginUiState, deviceId: String?, loading: Boolean, profileError: String?, bookmarksError: String?,
            bookmarks: List<*>?, syncedChannels: List<*>?, bookmarksLoading: Boolean, syncedName: Map<*, *>?,
            revision: Int, message: String?, favorites: List<*>?, channels: List<*>?, error: String?,
            syncing: Boolean, name: String?, avatar: String?, avatarRemoved: Boolean, avatarError: String?,
            savingAvatar: Boolean, mask: Int,
        ): LoginUiState = copy(
            state, deviceId, loading, profileError, bookmarksError, bookmarks, syncedChannels, bookmarksLoading,
            syncedName, revision, message, favorites, channels, error, syncing, name, avatar, avatarRemoved,
            avatarError, savingAvatar, mask,
        )
    }
}
