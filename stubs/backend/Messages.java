// Stand-in for the app's backend server, which can't be had: each member's system and express
// messages, kept in memory, newest first. Other modules add messages as events happen.
package backend;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class Messages {
	public static final int PAGE_SIZE = 10;
	/** How the server writes dates and times. */
	static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

	/** A system message; fields named as SystemMessageListEntry's wire keys. */
	public static class SystemMessage {
		public String msgId, title, describe, webUrl, creatDate;
		/** "0" new, "1" read. */
		public String isNew = "0";
	}

	/** An express message; fields named as ExpressMessageListEntry's wire keys. */
	public static class ExpressMessage {
		public String Id, expressNum, orderId, status, postname, postmunicipal, acceptancename, acceptancemunicipal, creatDate;
		public String providerType, providerColor, providerName;
		/** "0" unread, "1" read. */
		public String IsRead = "0";
	}

	private final Map<String, List<SystemMessage>> system = new ConcurrentHashMap<String, List<SystemMessage>>();
	private final Map<String, List<ExpressMessage>> express = new ConcurrentHashMap<String, List<ExpressMessage>>();
	private int lastId;

	public synchronized SystemMessage addSystem(String memberId, String title, String describe, String webUrl) {
		SystemMessage m = new SystemMessage();
		m.msgId = String.valueOf(++lastId);
		m.title = title;
		m.describe = describe;
		m.webUrl = webUrl;
		m.creatDate = now();
		system(memberId).add(0, m);
		return m;
	}

	/** Gives m an Id, a date and the unread state, and puts it first in the member's list. */
	public synchronized ExpressMessage addExpress(String memberId, ExpressMessage m) {
		m.Id = String.valueOf(++lastId);
		m.creatDate = now();
		m.IsRead = "0";
		express(memberId).add(0, m);
		return m;
	}

	public List<SystemMessage> system(String memberId) {
		return system.computeIfAbsent(memberId, k -> new CopyOnWriteArrayList<SystemMessage>());
	}

	public List<ExpressMessage> express(String memberId) {
		return express.computeIfAbsent(memberId, k -> new CopyOnWriteArrayList<ExpressMessage>());
	}

	/** Marks a message read: msgType "1" express, "2" system. False when the member has no such message. */
	public boolean markRead(String memberId, String msgType, String msgId) {
		if ("1".equals(msgType)) {
			for (ExpressMessage m : express(memberId)) {
				if (m.Id.equals(msgId)) {
					m.IsRead = "1";
					return true;
				}
			}
		} else if ("2".equals(msgType)) {
			for (SystemMessage m : system(memberId)) {
				if (m.msgId.equals(msgId)) {
					m.isNew = "1";
					return true;
				}
			}
		}
		return false;
	}

	public int unread(String memberId) {
		int n = 0;
		for (ExpressMessage m : express(memberId)) {
			n += "0".equals(m.IsRead) ? 1 : 0;
		}
		for (SystemMessage m : system(memberId)) {
			n += "0".equals(m.isNew) ? 1 : 0;
		}
		return n;
	}

	/** One page (counted from 1) of rows as the paged lists read it: {list, pageIndex, pageTotal}. */
	public static Map<String, Object> page(List<?> rows, String pageIndex) {
		int index = pageIndex == null || pageIndex.isEmpty() ? 1 : Integer.parseInt(pageIndex);
		int total = Math.max(1, (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE);
		int from = Math.min(rows.size(), Math.max(0, (index - 1) * PAGE_SIZE));
		Map<String, Object> page = new LinkedHashMap<String, Object>();
		page.put("list", new ArrayList<Object>(rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE))));
		page.put("pageIndex", String.valueOf(index));
		page.put("pageTotal", String.valueOf(total));
		return page;
	}

	static String now() {
		return LocalDateTime.now().format(DATE);
	}
}
