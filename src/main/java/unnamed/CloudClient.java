/*
 * Talks to the account service by POSTing messages made of numbered fields, each led by a
 * length-prefixed method name, then decoding the reply's numbered fields. request does this for
 * most calls, and getBookmarks builds the same frame itself for the synchronization service. Every
 * account call here puts the profile's session token in field 1. A reply's status field must hold
 * the accepted value (1, or 300 and 301 for bookmarks) before any data is read; any other status
 * becomes a ServerException or a Failures.fail code with a fixed prefix. Contacts from getContacts
 * can go on to resolveDisplayName, which fetches a name with a JSON GET to the contact's
 * homeserver. uploadAvatar chains three calls in order: ask for a signed URL keyed by the image
 * hash, PUT the image there, then save that hash.
 */
package unnamed;

import java.io.Serializable;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

// Client for the myTeamSpeak cloud API (https://clientapi.myteamspeak.com):
// contacts, the account profile, bookmarks, avatar upload, and looking up
// a contact's display name on its Matrix homeserver.
public final class CloudClient {

	public final AppUtil http;

	/** The account service's base URL that every request's service path follows. */
	public static String apiBase = "https://clientapi.myteamspeak.com/";

	public CloudClient(AppUtil http, byte variant) {
		switch (variant) {
			case 1:
				this.http = http;
				return;
			case 2:
				this.http = http;
				return;
			default:
				this.http = http;
				return;
		}
	}

	/**
	 * Unless the status in field 2's nested field 1 is 1, throws a ServerException built from
	 * CONTACTS_ and that status (0 when absent). Otherwise each key-1 field becomes one
	 * ContactRecord from its fields 1, 3 and 2, with an empty fourth value, the slot
	 * resolveDisplayName fills with a display name. Key-1 fields with no payload are skipped, so
	 * an empty list is a normal result.
	 */
	public ArrayList getContacts(ProfileInfo profile) {
		try {
			ArrayList root = request("tschat", "getContactList",
				CertificateCleaner.encodeStringField(1, profile.sessionToken));
			ApiResponseItem s = firstField(root, 2);
			byte[] sm = s != null ? s.payload : null;
			Long status = sm != null ? CertificateCleaner.getLongField(1, CertificateCleaner.decodeFields(sm)) : null;
			if (status == null || status.longValue() != 1L) {
				throw new ServerException(ConcatFormatter.concatLong(status != null ? status.longValue() : 0L, "CONTACTS_"));
			}
			ArrayList out = new ArrayList();
			ArrayList thrice = new ArrayList();
			Iterator it = root.iterator();
			while (it.hasNext()) {
				ApiResponseItem it1 = (ApiResponseItem) it.next();
				if (it1.key == 1) {
					thrice.add(it1);
				}
			}
			it = thrice.iterator();
			while (it.hasNext()) {
				byte[] pm = ((ApiResponseItem) it.next()).payload;
				ContactRecord c;
				if (pm == null) {
					c = null;
				} else {
					ArrayList fields = CertificateCleaner.decodeFields(pm);
					c = new ContactRecord(CertificateCleaner.getStringField(1, fields),
						CertificateCleaner.getStringField(3, fields),
						CertificateCleaner.getStringField(2, fields), "");
				}
				if (c != null) {
					out.add(c);
				}
			}
			return out;
		} catch (Throwable t) {
			// rethrow itself throws t unchanged, checked or not; the throw in front of it only
			// ends the branch, so no return is needed.
			throw rethrow(t);
		}
	}

	/**
	 * Sends the token plus two field-2 values, 1 and 3. Unless field 1's nested field 1 is 1,
	 * throws with the PROFILE_ prefix and the nested field 3 value (0 when absent).
	 */
	public AccountInfo getProfile(ProfileInfo profile) throws ServerException {
		ArrayList root = new CloudClient(http, (byte) 0).request("user", "getAccountData",
			ByteArrayUtils.concat(
				ByteArrayUtils.concat(CertificateCleaner.encodeStringField(1, profile.sessionToken),
					CertificateCleaner.encodeLongField(2, 1L)),
				CertificateCleaner.encodeLongField(2, 3L)));
		ApiResponseItem rs = firstField(root, 1);
		byte[] rp = rs != null ? rs.payload : null;
		ArrayList rm = rp != null ? CertificateCleaner.decodeFields(rp) : null;
		ApiResponseItem rr = rm != null ? firstField(rm, 1) : null;
		long rcode = rr != null && rr.value != null ? rr.value.longValue() : 0L;
		if (rm == null || rcode != 1L) {
			Long detail = rm != null ? rangeBits(rm, 3) : null;
			throw new ServerException(ConcatFormatter.concatLong(detail != null ? detail.longValue() : 0L, "PROFILE_"));
		}
		// Field 5 holds the e-mail list; when it is absent the loops run over an empty list and
		// mail ends as "".
		ApiResponseItem mlr = firstField(root, 5);
		byte[] mlp = mlr != null ? mlr.payload : null;
		ArrayList ml = mlp != null ? CertificateCleaner.decodeFields(mlp) : null;
		Iterable mlList = ml != null ? (Iterable) ml : EmptyList.INSTANCE;

		ArrayList emails = new ArrayList();
		Iterator it = mlList.iterator();
		while (it.hasNext()) {
			ApiResponseItem e = (ApiResponseItem) it.next();
			if (e.key == 1) {
				emails.add(e);
			}
		}
		ArrayList mails = new ArrayList();
		Iterator it1 = emails.iterator();
		while (it1.hasNext()) {
			byte[] em = ((ApiResponseItem) it1.next()).payload;
			ArrayList f = em != null ? CertificateCleaner.decodeFields(em) : null;
			if (f != null) {
				mails.add(f);
			}
		}
		// The first entry whose field 1 is 2 wins, and its field 2 read as UTF-8 is the address;
		// with entries whose field 1 is 1 and then 2, the second one's address is used.
		Iterator it2 = mails.iterator();
		String mail = null;
		while (it2.hasNext()) {
			ArrayList f2 = (ArrayList) it2.next();
			ApiResponseItem mb = firstField(f2, 1);
			Long st = mb != null ? mb.value : null;
			if (st != null && st.longValue() == 2L) {
				ApiResponseItem ma = firstField(f2, 2);
				byte[] am = ma != null ? ma.payload : null;
				mail = am != null ? new String(am, Charsets.UTF_8) : null;
				if (mail == null) mail = "";
				break;
			}
		}
		if (mail == null) {
			mail = "";
		}
		String name = CertificateCleaner.getStringField(2, root);
		String nick = CertificateCleaner.getStringField(3, root);
		// The address is URL-decoded, and a null result becomes ""; name and nick come from
		// top-level fields 2 and 3.
		String decoded = Strings.decodeUrl(mail);
		return new AccountInfo(name, nick, decoded != null ? decoded : "", (byte) 1);
	}

	/**
	 * Needs the profile's bookmark key, and fails before any network call with the profile's
	 * stored error or BOOKMARK_KEY_REQUIRED. Posts to synchronization directly, so an undecodable
	 * body yields BOOKMARK_INVALID_REPLY and not request's MYTS_INVALID_REPLY.
	 */
	public ArrayList getBookmarks(ProfileInfo profile) {
		try {
			byte[] key = profile.bookmarkKey;
			if (key == null) {
				throw new ServerException(profile.bookmarkKeyError != null ? profile.bookmarkKeyError : "BOOKMARK_KEY_REQUIRED");
			}
			byte[] method = "requestServerItems".getBytes(Charsets.US_ASCII);
			Map headers = Collections.singletonMap("Content-Type", "application/ts3cloud");
			// Field 2 wraps a message whose field 1 is 0, and field 4 is 1.
			byte[] payload = ByteArrayUtils.concat(ByteArrayUtils.concat(CertificateCleaner.encodeLength(method.length), method),
				ByteArrayUtils.concat(ByteArrayUtils.concat(CertificateCleaner.encodeStringField(1, profile.sessionToken),
					CertificateCleaner.encodeBytesField(2, CertificateCleaner.encodeLongField(1, 0L))),
					CertificateCleaner.encodeLongField(4, 1L)));
			JsonParser resp = AppUtil.sendHttpRequest("POST", apiBase + "synchronization", headers, payload);
			int code = resp.position;
			if (200 > code || code >= 300) {
				throw new ServerException(ConcatFormatter.concat(code, "HTTP_"));
			}
			try {
				ArrayList root = CertificateCleaner.decodeFields((byte[]) resp.body);
				Long top = CertificateCleaner.getLongField(1, root);
				// Only a top-level status of 300 or 301 is accepted; 302, for example, fails as
				// BOOKMARK_SYNC_302.
				if (!CollectionUtils.contains((Iterable) ChannelUtils.asList(new Long[]{300L, 301L}), top)) {
					throw new ServerException("BOOKMARK_SYNC_" + (top != null ? top.longValue() : 0L));
				}
				ArrayList out = new ArrayList();
				ArrayList wrappers = new ArrayList();
				Iterator it = root.iterator();
				while (it.hasNext()) {
					ApiResponseItem it2 = (ApiResponseItem) it.next();
					if (it2.key == 2) {
						wrappers.add(it2);
					}
				}
				Iterator it3 = wrappers.iterator();
				while (it3.hasNext()) {
					byte[] wrapped = ((ApiResponseItem) it3.next()).payload;
					if (wrapped == null) {
						throw new ServerException("BOOKMARK_INVALID_REPLY");
					}
					ArrayList wrap = CertificateCleaner.decodeFields(wrapped);
					// Wrappers whose field 1 is nonzero are skipped; a missing field 1 counts as
					// 0.
					if ((CertificateCleaner.getLongField(1, wrap) != null ? CertificateCleaner.getLongField(1, wrap).longValue() : 0L) != 0L) {
						continue;
					}
					ArrayList itemFields = new ArrayList();
					Iterator it4 = wrap.iterator();
					while (it4.hasNext()) {
						ApiResponseItem it5 = (ApiResponseItem) it4.next();
						if (it5.key == 3) {
							itemFields.add(it5);
						}
					}
					Iterator it6 = itemFields.iterator();
					while (it6.hasNext()) {
						byte[] itemBytes = ((ApiResponseItem) it6.next()).payload;
						if (itemBytes == null) {
							throw new ServerException("BOOKMARK_INVALID_REPLY");
						}
						ArrayList item = CertificateCleaner.decodeFields(itemBytes);
						Long encryption = CertificateCleaner.getLongField(4, item);
						// Items whose field 4 is 1 are left out. Every other item, including one
						// with no field 4, has its field 3 decrypted with the bookmark key.
						if (encryption == null || encryption.longValue() != 1L) {
							byte[] data = firstOrNullBytes(item, 3);
							if (data == null) {
								throw new ServerException("BOOKMARK_INVALID_REPLY");
							}
							byte[] dec = ComposeUpdaterKt.decryptBookmarkData(data, key);
							try {
								ArrayList wrapFields = CertificateCleaner.decodeFields(dec);
								String iuid = CertificateCleaner.getStringField(2, wrapFields);
								// The decrypted id in field 2 must be nonblank and equal the
								// item's outer field 1, so the decrypted content must belong to
								// the item it came in.
								if (StringUtils.isBlank(iuid) || !iuid.equals(CertificateCleaner.getStringField(1, item))) {
									throw new ServerException("BOOKMARK_INVALID_REPLY");
								}
								// With no address message in field 16 the bookmark is skipped, not
								// rejected; the finally block still runs on continue.
								byte[] addrBytes = firstOrNullBytes(wrapFields, 16);
								if (addrBytes == null) {
									continue;
								}
								ArrayList addrFields = CertificateCleaner.decodeFields(addrBytes);
								String host = StringUtils.trim(textField(2, addrFields)).toString();
								if (host.length() == 0) {
									continue;
								}
								if (host.length() > 512) {
									throw new ServerException("BOOKMARK_INVALID_REPLY");
								}
								// A host longer than 512 characters, or one holding whitespace or
								// any of / ? # @, fails the whole reply.
								for (int i = 0; i < host.length(); i++) {
									char c = host.charAt(i);
									if (CharValidator.isWhitespace(c) || StringUtils.containsChar("/?#@", c)) {
										throw new ServerException("BOOKMARK_INVALID_REPLY");
									}
								}
								HostPort hp = AddressResolver.parseHostPort(host);
								if (hp == null) {
									throw new ServerException("BOOKMARK_INVALID_REPLY");
								}
								String bindHost = hp.host;
								Integer bp = hp.port;
								// The port comes from the host text, else address field 3, else
								// 9987. For example, "host:10000" keeps 10000.
								Integer v = bp != null ? bp : Integer.valueOf((int) (rangeBits(addrFields, 3) != null ? rangeBits(addrFields, 3).longValue() : 9987L));
								if (1 > v.intValue() || v.intValue() >= 65536) {
									throw new ServerException("BOOKMARK_INVALID_REPLY");
								}
								// IPv6 literals are bracketed so a port can follow
								String hostname = StringUtils.containsChar(bindHost, ':') ? "[" + bindHost + "]" : bindHost;
								// The default 9987 is left out of the address. A bindHost of
								// "fe80::1" with port 9987 gives "[fe80::1]"; with 10000 it gives
								// "[fe80::1]:10000".
								String addr = (v.intValue() == 9987) ? hostname : (hostname + ":" + v.intValue());
								String name = textField(1, addrFields);
								String desc = textField(4, addrFields);
								String pwd = textField(7, addrFields);
								// These limits apply after absent fields default to "": name and
								// description up to 1024 characters, password up to 4096.
								if (name.length() > 1024 || desc.length() > 1024 || pwd.length() > 4096) {
									throw new ServerException("BOOKMARK_INVALID_REPLY");
								}
								out.add(new Bookmark(iuid, name, addr, desc, pwd));
							} finally {
								// Zeroes the decrypted bytes on every exit path: success, continue
								// or exception.
								byte[] d = dec;
								Arrays.fill(d, 0, d.length, (byte) 0);
							}
						}
					}
				}
				ArrayList uids = new ArrayList(ChannelUtils.sizeOrDefault(out));
				Iterator it7 = out.iterator();
				while (it7.hasNext()) {
					uids.add(((Bookmark) it7.next()).id);
				}
				// Two bookmarks with the same id reject the whole list.
				if (Lists.distinct(uids).size() != out.size()) {
					throw new ServerException("BOOKMARK_INVALID_REPLY");
				}
				return out;
			} catch (ServerException e) {
				throw e;
			} catch (Exception e1) {
				Failures.fail("BOOKMARK_INVALID_REPLY");
				return null;
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	// Looks up the contact's display name on the Matrix homeserver named in
	// its address. Any failure returns the contact unchanged.
	public ContactRecord resolveDisplayName(ContactRecord contact) {
		// A lookup happens only for a contact with no name yet whose id is nonblank, at most 512
		// characters, contains '@' and passes the ':' position check; every other contact returns
		// unchanged.
		String photo = contact.matrixId;
		if (!(ComposerUtils.normalizeOrNull(contact.profileName) == null && !StringUtils.isBlank(photo) && StringUtils.containsChar(photo, '@') && StringUtils.indexOf(photo, ':', 0, 6) >= 2 && photo.length() <= 512)) {
			return contact;
		}
		// Whitespace or a control character anywhere in the id also skips the lookup.
		for (int i = 0; i < photo.length(); i++) {
			char c = photo.charAt(i);
			if (CharValidator.isWhitespace(c) || Character.isISOControl(c)) {
				return contact;
			}
		}
		// The host is the text after the last ':' and must match serverPattern before any request
		// is made.
		String host = StringUtils.substringAfterLast(photo, ':', photo);
		if (!AccountIdentity.serverPattern.matches(host)) {
			return contact;
		}
		try {
			// URLEncoder writes spaces as '+', which a path segment would read literally, so each
			// '+' is turned into %20.
			String esc = StringUtils.replace(URLEncoder.encode(photo, Charsets.UTF_8.name()), "+", "%20");
			Map headers = Collections.singletonMap("User-Agent", "Go-http-client/1.1");
			JsonParser resp = AppUtil.sendHttpRequest("GET", "https://" + host + "/_matrix/client/r0/profile/" + esc + "/displayname", headers, null);
			if (resp.position != 200) {
				return contact;
			}
			String json = new String((byte[]) resp.body, Charsets.UTF_8);
			JsonParser parser = new JsonParser(json);
			Serializable doc = parser.parseValue();
			parser.skipWhitespace();
			// The whole body must be one JSON value; trailing text throws, and the catch returns
			// the contact unchanged.
			if (parser.position != json.length()) {
				throw new IllegalArgumentException("Trailing data in JSON");
			}
			Map obj = doc instanceof Map ? (Map) doc : null;
			if (obj == null) {
				return contact;
			}
			Object dn = obj.get("displayname");
			String name = dn instanceof String ? (String) dn : null;
			// Only a string displayname is taken; a missing or non-string one keeps the contact as
			// it was.
			return name != null ? new ContactRecord(contact.identifier, contact.matrixId, contact.note, name) : contact;
		} catch (Exception e) {
			return contact;
		}
	}

	/**
	 * Accepts 24 to 524288 bytes whose first eight equal pngSig and whose header width and height
	 * both lie in 1..320; anything else fails as AVATAR_IMAGE.
	 */
	public void uploadAvatar(ProfileInfo profile, byte[] image) {
		try {
			String uid = profile.sessionToken;
			byte[] pngSig = {-119, 80, 78, 71, 13, 10, 26, 10};
			int size = image.length;
			if (24 <= size && size < 524289) {
				List head;
				if (image.length > 8) {
					ArrayList firstBytes = new ArrayList(8);
					head = firstBytes;
					int count = 0;
					for (byte b : image) {
						firstBytes.add(Byte.valueOf(b));
						if (++count == 8) {
							break;
						}
					}
				} else {
					head = ByteArrayUtils.asByteList(image);
				}
				if (!Arrays.equals(Lists.toByteArray(head), pngSig)) {
					Failures.fail("AVATAR_IMAGE");
					return;
				}
				// width and height from the PNG header
				ByteBuffer buf = ByteBuffer.wrap(image, 16, 8);
				// ByteBuffer reads big-endian, so bytes 16-19 give the width and bytes 20-23 the
				// height; the 24-byte minimum keeps both reads inside the array.
				int w = buf.getInt();
				if (1 <= w && w < 321) {
					int h = buf.getInt();
					if (1 <= h && h < 321) {
						// Base64 of a SHA-256 digest is 44 characters ending in one '='. Dropping
						// '+', '/' and '=' leaves at most 43, and this string names the upload in
						// every later step.
						String stripped = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(image));
						StringBuilder sb = new StringBuilder();
						for (int i = 0; i < stripped.length(); i++) {
							char c = stripped.charAt(i);
							if (!(c == '+' || c == '/' || c == '=')) {
								sb.append(c);
							}
						}
						String shash = sb.toString();
						CloudClient client = new CloudClient(http, (byte) 0);
						ArrayList root = client.request("user", "requestAvatarSignedUrl",
							ByteArrayUtils.concat(CertificateCleaner.encodeStringField(1, uid), CertificateCleaner.encodeStringField(2, shash)));
						ApiResponseItem rsA = firstField(root, 1);
						byte[] rp = rsA != null ? rsA.payload : null;
						ArrayList rm = rp != null ? CertificateCleaner.decodeFields(rp) : null;
						ApiResponseItem rsB = rm != null ? firstField(rm, 1) : null;
						long rc = rsB != null && rsB.value != null ? rsB.value.longValue() : 0L;
						// The signed-URL reply needs status 1 in field 1's nested field 1, else
						// AVATAR_AUTH.
						if (rm == null || rc != 1L) {
							Failures.fail("AVATAR_AUTH");
							return;
						}
						ArrayList fields = new ArrayList();
						Iterator it = root.iterator();
						while (it.hasNext()) {
							ApiResponseItem it2 = (ApiResponseItem) it.next();
							if (it2.key == 2) {
								fields.add(it2);
							}
						}
						ArrayList subs = new ArrayList();
						Iterator it3 = fields.iterator();
						while (it3.hasNext()) {
							byte[] sp = ((ApiResponseItem) it3.next()).payload;
							ArrayList sm = sp != null ? CertificateCleaner.decodeFields(sp) : null;
							if (sm != null) {
								subs.add(sm);
							}
						}
						// Exactly one key-2 sub-message must come back, and its field 1 must echo
						// the hash, else AVATAR_REPLY. Its field 2, URL-decoded, is the upload
						// target.
						boolean signedValid = subs.size() == 1
							&& CertificateCleaner.getStringField(1, (List) Lists.first(subs)).equals(shash);
						if (!signedValid) {
							Failures.fail("AVATAR_REPLY");
							return;
						}
						String signed = Strings.decodeUrl(CertificateCleaner.getStringField(2, (List) Lists.first(subs)));
						if (signed == null) {
							Failures.fail("AVATAR_HOST");
							return;
						}
						Map hd = Collections.singletonMap("Content-Type", "text/plain");
						// The image is the PUT body; a non-2xx status throws with the AVATAR_HTTP_
						// prefix.
						int pc = AppUtil.sendHttpRequest("PUT", signed, hd, image).position;
						if (200 > pc || pc >= 300) {
							throw new ServerException(ConcatFormatter.concat(pc, "AVATAR_HTTP_"));
						}
						// The save sends field 2 as a picture of type 2 with the hash. Only a
						// reply field 1 of 1 counts as saved; anything else fails as AVATAR_SAVE.
						Long ok = CertificateCleaner.getLongField(1,
							client.request("user", "requestUploadAvatar",
								ByteArrayUtils.concat(CertificateCleaner.encodeStringField(1, uid),
									CertificateCleaner.encodeBytesField(2, ByteArrayUtils.concat(
										CertificateCleaner.encodeLongField(1, 2L),
										CertificateCleaner.encodeStringField(2, shash))))));
						if (ok != null && ok.longValue() == 1L) {
							return;
						}
						Failures.fail("AVATAR_SAVE");
						return;
					}
				}
				Failures.fail("AVATAR_IMAGE");
				return;
			}
			Failures.fail("AVATAR_IMAGE");
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	/**
	 * Clears the account's picture: the same save request as uploadAvatar, with a picture of
	 * type 0 and no image id. Only a field 1 equal to 1 counts as done; else AVATAR_SAVE.
	 */
	public void removeAvatar(ProfileInfo profile) {
		try {
			Long ok = CertificateCleaner.getLongField(1,
				request("user", "requestUploadAvatar",
					ByteArrayUtils.concat(CertificateCleaner.encodeStringField(1, profile.sessionToken),
						CertificateCleaner.encodeBytesField(2, CertificateCleaner.encodeLongField(1, 0L)))));
			if (ok == null || ok.longValue() != 1L) {
				Failures.fail("AVATAR_SAVE");
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	// POSTs the length-prefixed method name followed by the encoded message
	// to the given service and returns the decoded reply fields.
	public ArrayList request(String service, String method, byte[] msg) {
		try {
			byte[] methodName = method.getBytes(Charsets.US_ASCII);
			String url = apiBase.concat(service);
			byte[] payload = ByteArrayUtils.concat(
				ByteArrayUtils.concat(CertificateCleaner.encodeLength(methodName.length), methodName), msg);
			Map headers = Collections.singletonMap("Content-Type", "application/ts3cloud");
			JsonParser resp = AppUtil.sendHttpRequest("POST", url, headers, payload);
			// The response's position holds the HTTP status. A non-2xx status throws with the
			// HTTP_ prefix, and an undecodable body fails as MYTS_INVALID_REPLY.
			int code = resp.position;
			if (200 > code || code >= 300) {
				throw new ServerException(ConcatFormatter.concat(code, "HTTP_"));
			}
			try {
				return CertificateCleaner.decodeFields((byte[]) resp.body);
			} catch (Exception e) {
				Failures.fail("MYTS_INVALID_REPLY");
				return null;
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	/**
	 * Returns the first field with the given key, or null when there is none; later fields with
	 * the same key are ignored.
	 */
	private static ApiResponseItem firstField(ArrayList m, int key) {
		Iterator it = m.iterator();
		while (it.hasNext()) {
			Object e = it.next();
			if (((ApiResponseItem) e).key == key) {
				return (ApiResponseItem) e;
			}
		}
		return null;
	}

	/**
	 * The numeric value of the first field with the key, or null when the field or its value is
	 * absent.
	 */
	private static Long rangeBits(ArrayList m, int key) {
		ApiResponseItem f = firstField(m, key);
		return f != null ? f.value : null;
	}

	/** The text of a bookmark's field, "" when the reply leaves it out (as it does an empty one). */
	private static String textField(int key, ArrayList m) {
		String text = CertificateCleaner.getStringField(key, m);
		return text != null ? text : "";
	}

	/**
	 * The payload of the first field with the key, or null when the field is absent.
	 */
	private static byte[] firstOrNullBytes(ArrayList m, int key) {
		ApiResponseItem f = firstField(m, key);
		return (byte[]) (f != null ? f.payload : null);
	}

	// Rethrows any throwable, checked or not, without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
