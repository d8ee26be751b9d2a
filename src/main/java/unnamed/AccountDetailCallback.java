/*
 * Multiplexes many unrelated callbacks through one class, with the integer kind picking the branch
 * each method runs. Most instances are Retrofit callbacks: onResponse and onFailure take the
 * outcome of a request and update the activity or fragment held in target. Other kinds handle list
 * item clicks and a fault-code keyboard popup. Kind 1 loads a JSON config from a stream, merges
 * the appInfos entry for one package into it, and serves values by slash path through getString.
 * parsePacket uses target as an XmlPullParser and turns one XML stanza into a message, iq or
 * presence object. Every method casts target to the type its kind expects, so the kind and target
 * must be paired correctly when the instance is built.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.ralsavia.widget.activity.BaseActivity;
import com.ralsavia.widget.filtertab.FilterTabView;
import com.ralsavia.widget.filtertab.popupwindow.BasePopupWindow;
import com.ixvorix.repair.ui.account.activity.AccountLoginActivity;
import com.ixvorix.repair.ui.account.activity.PasswordRegisterActivity;
import com.ixvorix.repair.ui.article.activity.ArticleReplyActivity;
import com.ixvorix.repair.ui.document.activity.DocumentBrandActivity;
import com.ixvorix.repair.ui.document.activity.DocumentBuyActivity;
import com.ixvorix.repair.ui.document.activity.DocumentTableActivity;
import com.ixvorix.repair.ui.document.activity.MaintenanceManualActivity;
import com.ixvorix.repair.ui.faultcode.activity.TruckFaultCodeSearchActivity;
import com.ixvorix.repair.ui.issue.activity.IssueCommentActivity;
import com.ixvorix.repair.ui.main.activity.SplashActivity;
import com.ixvorix.repair.ui.mall.activity.AddressNewActivity;
import com.ixvorix.repair.ui.mall.aftersale.AfterSaleDetailActivity;
import com.ixvorix.repair.ui.mall.fragment.MallMainFragment;
import com.ixvorix.repair.ui.mall.goods.GoodsDetailActivity;
import com.ixvorix.repair.ui.mall.order.OrderDetailActivity;
import com.ixvorix.repair.ui.my.activity.MyFriendActivity;
import com.ixvorix.repair.ui.vod.mylearn.MyLearnOverviewActivity;
import com.ixvorix.repair.ui.my.activity.MyIntroModifyActivity;
import com.ixvorix.repair.ui.reapircase.activity.RepairCaseNewActivity;
import com.ixvorix.repair.ui.vehicle.activity.VehicleSeriesActivity;
import com.ixvorix.repair.ui.vip.activity.MemberActivityActivity;
import com.ixvorix.repair.ui.vip.activity.MyVIPActivity;
import com.ixvorix.repair.ui.vod.activity.FollowBrandActivity;
import com.ixvorix.repair.ui.vod.activity.VodVideoCommentActivity;
import com.ixvorix.repair.ui.vod.casevideo.CaseVideoDetailActivity;
import com.ixvorix.repair.ui.vod.course.CourseListActivity;
import com.ixvorix.repair.wxapi.WXEntryActivity;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shared callback; {@code kind} selects the screen or feature an instance serves.
 */
public final class AccountDetailCallback implements PathConfig, Callback, OnItemClickListener, FaultCodeInputListener {
	/**
	 * Fixed at construction and never changed. For onItemClick, any kind other than 14, 8, 17 or 9
	 * runs the VehicleSeriesActivity branch. For onFailure and onResponse, any kind not listed
	 * runs the WXEntryActivity login branch. Kind 1 is set only by the stream constructor, and
	 * toString special-cases it.
	 */
	public final int kind;

	/**
	 * Public and mutable. It holds the object the current kind works on: a screen for the callback
	 * kinds, the config JSONObject for kind 1, or the XmlPullParser for parsePacket. A mismatched
	 * type fails with ClassCastException at the cast inside whichever method runs.
	 */
	public Object target;

	/**
	 * Leaves target null, so it must be assigned before any method that casts and dereferences
	 * target is called.
	 */
	public AccountDetailCallback(int kind) {
		this.kind = kind;
	}

	public AccountDetailCallback(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	/**
	 * Never throws. A null stream, a read failure or bad JSON all leave an empty config. A missing
	 * appInfos array, or missing keys, is only logged and leaves the config as read.
	 */
	public AccountDetailCallback(InputStream stream, String packageName) {
		kind = 1;
		JSONObject config;
		// The labeled block makes a successful parse jump past the fallback. Every failure path
		// falls through to the empty object, so target is never null afterwards.
		read: {
			if (stream != null) {
				// Preset to the JSON message so the empty JSONException catch needs no assignment;
				// only the IOException path overwrites it.
				String message = "JSONException when reading the 'Config' from InputStream.";
				try {
					config = new JSONObject(IoUtils.readAll(stream));
					break read;
				} catch (IOException e) {
					message = "IOException when reading the 'Config' from InputStream.";
				} catch (JSONException e) {
					// message already describes this case
				}
				Log.e("InputStreamReader", message);
			}
			config = new JSONObject();
		}
		// Must be assigned before the getString call below, because getString walks target.
		target = config;
		try {
			// getJSONArray throws when appInfos is absent. The catch at the end of the constructor
			// then logs it and nothing is merged.
			JSONArray appInfos = config.getJSONArray("appInfos");
			int i = 0;
			JSONObject appInfo;
			// Linear search where the first entry whose package_name matches wins. If nothing
			// matches, appInfo ends up null and the config stays unchanged. An entry without
			// package_name throws from getString and ends the search through the outer catch.
			while (true) {
				if (i >= appInfos.length()) {
					appInfo = null;
					break;
				}
				appInfo = appInfos.getJSONObject(i);
				if (appInfo.getString("package_name").equals(packageName)) {
					break;
				}
				i++;
			}
			if (appInfo == null) {
				return;
			}
			// Reads the top-level configuration_version key. An absent key yields the empty
			// default, which fails the parse below and leaves 0.0, matching neither merge branch.
			String version = getString("/configuration_version", "");
			// Worked values: "2" parses to 2.0 and matches the equality test below. "2.5" matches
			// neither test, so nothing is merged. "3.1" satisfies the at-least-3.0 test and takes
			// the full merge.
			BigDecimal decimal = new BigDecimal("0.0");
			try {
				decimal = BigDecimal.valueOf(Double.parseDouble(version));
			} catch (NumberFormatException e) {
				Log.d("InputStreamReader", "configuration_version to double error");
			}
			// compareTo ignores scale, so 2.0 and 2.00 compare equal here where BigDecimal.equals
			// would not.
			if (decimal.compareTo(new BigDecimal("2.0")) == 0) {
				// Version 2 copies only app_id into the client object. getJSONObject throws if
				// client is missing, and that exception is logged by the outer catch.
				config.getJSONObject("client").put("app_id", appInfo.getString("app_id"));
				return;
			}
			// Version 3 and later merge every key of the matching entry except package_name.
			// Nested objects are merged field by field rather than replacing whole sections.
			if (decimal.compareTo(new BigDecimal("3.0")) >= 0) {
				Iterator<String> iterator = appInfo.keys();
				while (iterator.hasNext()) {
					String key = iterator.next();
					if (!"package_name".equals(key)) {
						putNested(key, appInfo.get(key), config);
					}
				}
			}
			return;
		} catch (JSONException e) {
			Log.d("InputStreamReader", "JSONException when reading the 'appInfos' from InputStream.");
		}
	}

	/**
	 * Copies {@code value} under {@code key} into {@code object}, descending into nested objects.
	 */
	public static void putNested(String key, Object value, JSONObject object) throws JSONException {
		// Null arguments are ignored silently. For an object value it recurses into
		// object.getJSONObject(key), which must already exist as an object, or a JSONException
		// reaches the caller. Example: key client with value {"app_id":"x"} sets only
		// config.client.app_id to x and keeps the other fields of client. Leaf values overwrite
		// whatever is stored under the key.
		if (key != null && value != null && object != null) {
			if (value instanceof JSONObject) {
				JSONObject nested = (JSONObject) value;
				Iterator<String> iterator = nested.keys();
				while (iterator.hasNext()) {
					String childKey = iterator.next();
					putNested(childKey, nested.get(childKey), object.getJSONObject(key));
				}
			} else {
				object.put(key, value);
			}
		}
	}

	private void onCallError(Call call, Throwable t) {
	}

	@Override
	public void onItemClick(int position) {
		switch (kind) {
		default: {
			// Java matches case labels regardless of where default is placed. This branch
			// therefore runs only for kinds outside 14, 8, 17 and 9, even though it is written
			// first.
			VehicleSeriesActivity owner = (VehicleSeriesActivity) target;
			// Get selected brand
			owner.selectedBrand = (VehicleBrand) owner.brandAdapter.getItem(position);

			// Show drawer layout
			owner.drawerLayout.openDrawer(Gravity.RIGHT);
			// The END drawer is unlocked after opening, so the user can swipe it closed again.
			owner.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, GravityCompat.END);

			// Display loading status
			owner.tipView.setText(owner.selectedBrand.getName());
			// The series request is asynchronous. VehicleSeriesCallback receives the owner and
			// fills the drawer once the series arrive, while the status builder shows its state
			// until then.
			owner.statusBuilder.switchStatus(1);

			// Load vehicle series of the selected brand
			ApiClient.getApiService().fetchVehicleSeries(owner.selectedBrand.getId())
					.enqueue(new VehicleSeriesCallback(owner));
			return;
		}
		case 14: {
			// If the looked-up brand is null, the hint and series load are skipped but the drawer
			// still opens.
			MaintenanceManualActivity owner = (MaintenanceManualActivity) target;
			// Get selected brand
			owner.selectedBrand = owner.seriesList.get(position);

			if (owner.selectedBrand != null) {
				owner.hintView.setText(owner.selectedBrand.getName());
				owner.loadSeries();
			}

			// Show drawer layout
			owner.drawerLayout.openDrawer(Gravity.RIGHT);
			owner.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, GravityCompat.END);
			return;
		}
		case 8: {
			CourseListActivity owner = (CourseListActivity) target;
			// Get selected brand
			VehicleBrand item = (VehicleBrand) owner.followedBrandAdapter.getItem(position);

			// An item with id 0 is an entry to the follow-brand page, not a brand filter. A user
			// who is not logged in is sent to login instead, and a logged-in user gets
			// FollowBrandActivity with the category under request code 10.
			if (item.getId() == 0) {
				// Show follow brand page
				final CategoryItem category = owner.category;
				int defaultValue = FollowBrandActivity.DEFAULT_VALUE;
				if (!UserSession.isLoggedIn()) {
					AccountLoginActivity.launch(owner, false);
				} else {
					Bundle bundle = new Bundle();
					bundle.putSerializable("category", category);
					RepairHelper.startActivityForResultWithBundle(owner, FollowBrandActivity.class, 10, bundle);
				}
			} else {
				// Filter the course by brand
				owner.findMoreRequest.setBrandId(item.getId());
				// Paging state is reset before loadCourses so the new brand filter starts from the
				// first page. setNoMoreData(false) lets load-more work again after an earlier
				// end-of-data.
				owner.loadState = LoadMode.FirstToLoad;
				owner.findMoreRequest.setFirstFind(false);
				owner.refreshLayout.setNoMoreData(false);
				owner.loadCourses();
				FilterTabView filterTabView = owner.filterTabView;
				final String name = item.getName();
				// Tab index 1 shows the brand name and popup index 1 is synced to the same brand.
				// The instanceof check skips the sync when that popup is not a BrandFilterPopup.
				filterTabView.tabTextViews.get(1).setText(name);
				final BasePopupWindow window = (BasePopupWindow) owner.filterTabView.getPopupWs().get(1);
				if (window instanceof BrandFilterPopup) {
					((BrandFilterPopup) window).selectBrand(item.getId());
				}
			}
			return;
		}
		case 17: {
			// VIP activity
			final MyVIPActivity owner = (MyVIPActivity) target;
			// The item and an entry marker of 3 go to MemberActivityActivity, and its result
			// returns to MyVIPActivity under request code 94234.
			final MemberActivityItem item = (MemberActivityItem) owner.activityAdapter.getItem(position);
			final Intent intent = new Intent(owner, MemberActivityActivity.class);
			intent.putExtra("activity", item);
			intent.putExtra("activityEntry", 3);
			owner.startActivityForResult(intent, 94234);
			return;
		}
		case 9: {
			// Document category
			final DocumentBrandActivity owner = (DocumentBrandActivity) target;
			// Get selected brand
			owner.selectedBrand = owner.brands.get(position);
			// Same flow as kind 14: the header and series load run only for a non-null brand, and
			// the drawer opens either way.
			if (owner.selectedBrand != null) {
				owner.headerText.setText(owner.selectedBrand.getName());
				owner.loadSeries();
			}

			// Show drawer layout
			owner.drawerLayout.openDrawer(Gravity.RIGHT);
			owner.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, GravityCompat.END);
			return;
		}
		}
	}

	@Override
	public void onSearchDismiss() {
		// The keyboard popup's search key dismisses the popup first, then runs the same search as
		// the screen's button with a null view.
		final TruckFaultCodeSearchActivity owner = (TruckFaultCodeSearchActivity) target;
		owner.keyboardPopup.dismiss();
		owner.onClickSearch(null);
	}

	@Override
	public void onKeyAppend(String v) {
		// Appends the key to the end of the text, not at the cursor, then moves the cursor to the
		// end so following keys also append.
		final TruckFaultCodeSearchActivity owner = (TruckFaultCodeSearchActivity) target;
		final String text = owner.searchInput.getText().toString();
		owner.searchInput.setText((new StringBuilder(String.valueOf(text))).append(v).toString());
		owner.searchInput.setSelection(owner.searchInput.getText().toString().length());
	}

	@Override
	public void onKeyDelete() {
		// Removes the last character and moves the cursor to the end. Empty text would make
		// substring(0, -1) throw, so the blank check has to come first.
		final TruckFaultCodeSearchActivity owner = (TruckFaultCodeSearchActivity) target;
		String text = owner.searchInput.getText().toString();
		if (RepairHelper.isBlank(text)) {
			return;
		}

		text = text.substring(0, text.length() - 1);
		owner.searchInput.setText(text);
		owner.searchInput.setSelection(owner.searchInput.getText().toString().length());
	}

	public ResultItem parsePacket(byte[] data, PacketConnection connection) {
		try {
			// Reuses the parser in target, giving it new input on every call. The root element
			// decides the result: message, iq or presence return a packet, error throws
			// StreamErrorException, and anything else returns null. Any throwable, checked ones
			// included, leaves through rethrowUnchecked.
			final XmlPullParser parser = (XmlPullParser) target;
			ByteArrayInputStream stream = new ByteArrayInputStream(data);
			// InputStreamReader without a charset decodes with the platform default charset.
			parser.setInput(new InputStreamReader(stream));
			// One next() moves past START_DOCUMENT to the root element. If the first event is not
			// a start tag, the method returns null.
			parser.next();
			int eventType = parser.getEventType();
			String name = parser.getName();
			if (eventType == XmlPullParser.START_TAG) {
				if (name.equals("message")) {
					return StanzaParser.parseMessage(parser);
				}
				boolean isIq = name.equals("iq");
				// An int used as a loop flag, shared by the iq loop and the stream error loop.
				int finished = 0;
				if (isIq) {
					String id = parser.getAttributeValue("", "id");
					String to = parser.getAttributeValue("", "to");
					String from = parser.getAttributeValue("", "from");
					String channelId = parser.getAttributeValue("", "chid");
					IqPacket.Type type = IqPacket.Type.fromString(parser.getAttributeValue("", "type"));
					// Copies every attribute of the iq element by name. Lookups use the empty
					// namespace, as the single-attribute reads above do.
					HashMap attributes = new HashMap<>();
					for (int index = 0; index < parser.getAttributeCount(); index++) {
						String attributeName = parser.getAttributeName(index);
						attributes.put(attributeName, parser.getAttributeValue("", attributeName));
					}
					IqPacket iq = null;
					StanzaError error = null;
					// Reads until the closing iq tag. An error child is parsed into error, and any
					// other child adds the extension parsed from that child to the IqPacket,
					// creating it on the first such child.
					while (finished == 0) {
						int next = parser.next();
						if (next == XmlPullParser.START_TAG) {
							String childName = parser.getName();
							parser.getNamespace();
							if (childName.equals("error")) {
								error = StanzaParser.parseError(parser);
								continue;
							}
							if (iq == null) {
								iq = new IqPacket();
							}
							StanzaExtension extension = StanzaParser.parseExtension(parser);
							iq.extensions.add(extension);
							continue;
						}
						if (next == XmlPullParser.END_TAG && parser.getName().equals("iq")) {
							finished = 1;
						}
					}
					// Without a child element, a GET or SET is answered rather than returned: the
					// reply keeps the id and chid, swaps to and from, and carries
					// feature-not-implemented, and the method returns null. RESULT and ERROR with
					// no child become an EmptyIqPacket.
					if (iq == null) {
						// A request without a child element is answered with an error reply
						if (IqPacket.Type.GET == type || IqPacket.Type.SET == type) {
							ErrorReplyIq reply = new ErrorReplyIq();
							reply.packetId = id;
							reply.to = from;
							reply.from = to;
							reply.type = IqPacket.Type.ERROR;
							reply.channelId = channelId;
							StanzaError notImplemented = new StanzaError();
							notImplemented.extensions = null;
							notImplemented.condition = "feature-not-implemented";
							notImplemented.message = null;
							reply.error = notImplemented;
							connection.sendPacket(reply);
							LogUtil.warn("iq usage error. send packet in packet parser.");
							return null;
						}
						iq = new EmptyIqPacket();
					}
					iq.packetId = id;
					iq.to = to;
					iq.channelId = channelId;
					iq.from = from;
					// The GET/SET test above ran before this default. An iq whose type came back
					// null and had no child therefore becomes an EmptyIqPacket typed GET, and no
					// error reply is sent.
					if (type == null) {
						iq.type = IqPacket.Type.GET;
					} else {
						iq.type = type;
					}
					iq.error = error;
					// The attribute map is copied into properties while holding the iq's own
					// monitor.
					synchronized (iq) {
						iq.properties.putAll(attributes);
					}
					return iq;
				}
				// A missing or empty type attribute means available. An unknown value is printed
				// to stderr and also becomes available.
				boolean isPresence = name.equals("presence");
				if (isPresence) {
					PresencePacket.Type available = PresencePacket.Type.available;
					String typeValue = parser.getAttributeValue("", "type");
					PresencePacket.Type presenceType;
					if (typeValue != null && !typeValue.equals("")) {
						try {
							presenceType = PresencePacket.Type.valueOf(typeValue);
						} catch (IllegalArgumentException e) {
							System.err.println("Found invalid presence type ".concat(typeValue));
							presenceType = available;
						}
					} else {
						presenceType = available;
					}
					// Defaults before the children are read: type available, no status or mode,
					// and priority Integer.MIN_VALUE, which stays put unless a usable priority
					// child appears.
					PresencePacket presence = new PresencePacket();
					presence.type = available;
					presence.status = null;
					presence.priority = Integer.MIN_VALUE;
					presence.mode = null;
					if (presenceType != null) {
						presence.type = presenceType;
						presence.to = parser.getAttributeValue("", "to");
						presence.from = parser.getAttributeValue("", "from");
						presence.channelId = parser.getAttributeValue("", "chid");
						String id = parser.getAttributeValue("", "id");
						// A presence without an id gets the fixed id ID_NOT_AVAILABLE, so packetId
						// is never null.
						presence.packetId = id == null ? "ID_NOT_AVAILABLE" : id;
						int done = 0;
						// Reads until the closing presence tag. nextText consumes each child
						// through its end tag, so the loop resumes at the next sibling.
						while (done == 0) {
							int next = parser.next();
							if (next == XmlPullParser.START_TAG) {
								String childName = parser.getName();
								parser.getNamespace();
								if (childName.equals("status")) {
									presence.status = parser.nextText();
									continue;
								}
								if (childName.equals("priority")) {
									// NumberFormatException is a subclass of
									// IllegalArgumentException, so its catch must come first.
									// Non-numeric text such as abc leaves the priority unchanged,
									// while an IllegalArgumentException thrown by setPriority sets
									// it to 0.
									try {
										presence.setPriority(Integer.parseInt(parser.nextText()));
										continue;
									} catch (NumberFormatException e) {
										continue;
									} catch (IllegalArgumentException e) {
										presence.setPriority(0);
										continue;
									}
								}
								if (childName.equals("show")) {
									String modeText = parser.nextText();
									try {
										// An unknown show value is printed and mode stays null.
										presence.mode = PresencePacket.Mode.valueOf(modeText);
										continue;
									} catch (IllegalArgumentException e) {
										System.err.println("Found invalid presence mode " + modeText);
										continue;
									}
								}
								if (childName.equals("error")) {
									presence.error = StanzaParser.parseError(parser);
									continue;
								}
								// Any child other than status, priority, show or error is kept as
								// a parsed extension.
								StanzaExtension extension = StanzaParser.parseExtension(parser);
								presence.extensions.add(extension);
								continue;
							}
							if (next == XmlPullParser.END_TAG && parser.getName().equals("presence")) {
								done = 1;
							}
						}
						return presence;
					}
					MessageFormatUtil.throwNullPointer("Type cannot be null");
					return null;
				}
				// A stream root element falls through to return null.
				if (!parser.getName().equals("stream")) {
					if (parser.getName().equals("error")) {
						TaggedValue streamError = null;
						// Each child start tag replaces streamError with a new TaggedValue holding
						// that child's element name. With no children, the exception carries a
						// null streamError.
						while (finished == 0) {
							int next = parser.next();
							if (next == XmlPullParser.START_TAG) {
								String childName = parser.getName();
								streamError = new TaggedValue(27);
								streamError.value = childName;
								continue;
							}
							if (next == XmlPullParser.END_TAG && parser.getName().equals("error")) {
								finished = 1;
							}
						}
						StreamErrorException exception = new StreamErrorException();
						exception.wrapped = null;
						exception.streamError = streamError;
						// The outer catch rethrows this exact object, so callers receive the
						// StreamErrorException itself.
						throw exception;
					}
					boolean isWarning = parser.getName().equals("warning");
					// A warning root advances one event and returns null.
					if (isWarning) {
						parser.next();
						parser.getName().equals("multi-login");
						return null;
					}
					parser.getName().equals("bind");
				}
			}
			return null;
		} catch (Throwable t) {
			// Also catches the StreamErrorException thrown above. rethrowUnchecked rethrows
			// whatever it receives unchanged, so callers see the original exception types.
			throw rethrowUnchecked(t);
		}
	}

	@Override
	public String getString(String path, String defaultValue) {
		// Make sure the path is valid.
		if (!path.endsWith("/")) {
			// Get the child node from top level.
			String[] items = path.split("/");
			try {
				int idx = 1; // Skip the empty part before the leading slash
				JSONObject current = (JSONObject) target;
				while (idx < items.length) {
					// If it's last item, return the value.
					if (idx == items.length - 1) {
						return current.get(items[idx]).toString();
					}

					// Get next json object
					current = current.getJSONObject(items[idx]);
					idx++;
				}
			} catch (JSONException e) {
				Log.w("InputStreamReader", "JSONException when reading 'path': ".concat(path));
				return defaultValue;
			}
		}
		return defaultValue;
	}

	@Override
	public void onFailure(Call call, Throwable e) {
		switch (kind) {
		case 2: {
			Log.e("Repair", "Get verification code failed.", e);
			final AccountLoginActivity owner = (AccountLoginActivity) target;
			owner.hideLoading();
			// Cancels the countdown and re-enables the send-code button with its original text, so
			// the user can request a code again.
			owner.countDownTimer.cancel();
			owner.sendCodeView.setEnabled(true);
			owner.sendCodeView.setText(owner.getString(2131886586));
			owner.showToast(owner.getString(2131886228));
			return;
		}
		case 3: {
			Log.e("Repair", "Edit address failed.", e);
			((AddressNewActivity) target).hideLoading();
			ToastUtils.show("修改收货地址失败");
			return;
		}
		case 4: {
			Log.e("Repair", "Confirm to receive failed.", e);
			final BaseActivity owner = (AfterSaleDetailActivity) target;
			owner.hideLoading();
			owner.showToast("确认收货失败");
			return;
		}
		case 5: {
			Log.e("Repair", "Reply article comment failed.", e);
			final BaseActivity owner = (ArticleReplyActivity) target;
			owner.hideLoading();
			owner.showToast("提交回复失败");
			return;
		}
		case 7: {
			Log.e("Repair", "Fetch comment failed.", e);
			((CaseVideoDetailActivity) target).refreshLayout.finishLoadMore(false);
			return;
		}
		case 10: {
			Log.e("Repair", "Buy document failed.", e);
			final BaseActivity owner = (DocumentBuyActivity) target;
			owner.hideLoading();
			owner.showToast("购买资料失败");
			return;
		}
		case 11: {
			Log.e("Repair", "Fetch document list failed.", e);
			((DocumentTableActivity) target).refreshLayout.finishLoadMore(false);
			return;
		}
		case 12: {
			Log.e("Repair", "Add cart failed.", e);
			((GoodsDetailActivity) target).hideLoading();
			ToastUtils.show("加入购物车失败");
			return;
		}
		case 13: {
			Log.e("Repair", "Comment issue failed.", e);
			final BaseActivity owner = (IssueCommentActivity) target;
			owner.hideLoading();
			owner.showToast("提交回答失败");
			return;
		}
		case 15: {
			// The mall fragment is left as it was; its cart badge keeps its last value.
			Log.e("Repair", "Load data failed.", e);
			return;
		}
		case 16: {
			Log.e("Repair", "Modify user intro failed.", e);
			final MyIntroModifyActivity owner = (MyIntroModifyActivity) target;
			owner.hideLoading();
			owner.showToast(owner.getString(2131886262));
			return;
		}
		case 18: {
			Log.e("Repair", "Cancel order failed.", e);
			final BaseActivity owner = (OrderDetailActivity) target;
			owner.hideLoading();
			owner.showToast("取消订单失败");
			return;
		}
		case 19: {
			Log.e("Repair", "Login failed.", e);
			final PasswordRegisterActivity owner = (PasswordRegisterActivity) target;
			owner.hideLoading();
			owner.showToast(owner.getString(2131886275));
			return;
		}
		case 20: {
			Log.e("Repair", "Submit repair case failed.", e);
			final BaseActivity owner = (RepairCaseNewActivity) target;
			owner.hideLoading();
			owner.showToast("发布维修案例失败");
			return;
		}
		case 21: {
			Log.e("Repair", "Preload data failed.", e);
			final SplashActivity owner = (SplashActivity) target;
			int defaultValue = SplashActivity.DEFAULT_VALUE;
			// The splash screen moves on to main even when the preload fails, so this failure
			// never stops startup, and PushUtils.config is not touched.
			owner.navigateToMain();
			return;
		}
		// Kinds 24 and 27 do nothing on failure.
		case 24:
		case 27:
			break;
		case 25: {
			Log.e("Repair", "Comment failed.", e);
			final BaseActivity owner = (VodVideoCommentActivity) target;
			owner.hideLoading();
			owner.showToast("提交评论失败");
			break;
		}
		default: {
			// Clears the session, posts an ErrorEvent through EventHub so subscribers learn the
			// login failed, and closes the entry activity.
			Log.e("Repair", "WeiXin login failed.", e);
			UserSession.clearSession();
			EventBus.getDefault().post(new ErrorEvent("登录失败", null));
			((WXEntryActivity) target).finish();
			return;
		}
		}
	}

	@Override
	public void onResponse(Call call, Response response) {
		// 8 is View.GONE and 0 is View.VISIBLE; the cart badges below use these values.
		int goneVisibility = 8;
		final TokenReporter tokenReporter = TokenReporter.INSTANCE;
		// Passed in place of the document list when the page is null.
		List noDocuments = null;

		switch (kind) {
		case 2: {
			final AccountLoginActivity owner = (AccountLoginActivity) target;

			owner.hideLoading();
			// A successful, okay response only hides the loading view and leaves the countdown
			// running. A business error cancels it, restores the button and shows a message. An
			// HTTP failure restores the button without a message.
			if (!response.isSuccessful() || !((BaseResponse) response.body()).isOkey()) {
				if (response.isSuccessful() && !((BaseResponse) response.body()).isOkey()) {
					// Stop the count down, re-enable the verify code button and show the error.
					owner.countDownTimer.cancel();
					owner.sendCodeView.setEnabled(true);
					owner.sendCodeView.setText(owner.getString(2131886586));
					owner.showToast(owner.getString(2131886228));
				} else {
					// Stop the count down and re-enable the verify code button.
					owner.countDownTimer.cancel();
					owner.sendCodeView.setEnabled(true);
					owner.sendCodeView.setText(owner.getString(2131886586));
				}
			}
			return;
		}
		case 3: {
			final AddressNewActivity owner = (AddressNewActivity) target;

			owner.hideLoading();
			if (response.isSuccessful() && ((BaseResponse) response.body()).isOkey()) {
				// -1 is Activity.RESULT_OK, telling the caller the address was saved.
				owner.setResult(-1);
				owner.finish();
			} else if (response.isSuccessful() && !((BaseResponse) response.body()).isOkey()) {
				owner.showToast(((BaseResponse) response.body()).getError());
			} else if (RepairHelper.isLoginRedirect(response)) {
				RepairHelper.handleHttpRedirect(response, owner, false);
			} else {
				ToastUtils.show("修改收货地址失败");
			}
			return;
		}
		case 4: {
			final AfterSaleDetailActivity owner = (AfterSaleDetailActivity) target;

			owner.hideLoading();
			if (response.isSuccessful() && ((BaseResponse) response.body()).isOkey()) {
				// The detail reloads after success and after a business error, so the screen shows
				// the server's current state either way.
				owner.loadDetail();
			} else if (response.isSuccessful() && !((BaseResponse) response.body()).isOkey()) {
				// Toast the error info and reload the detail.
				owner.showToast(((BaseResponse) response.body()).getError());
				owner.loadDetail();
			} else if (RepairHelper.isLoginRedirect(response)) {
				RepairHelper.handleHttpRedirect(response, owner, false);
			} else {
				owner.showToast("确认收货失败");
			}
			return;
		}
		case 5: {
			final ArticleReplyActivity owner = (ArticleReplyActivity) target;

			owner.hideLoading();
			if (response.isSuccessful() && ((BaseResponse) response.body()).isOkey()) {
				owner.showToast("提交回复成功");
				// Send the success result back.
				owner.setResult(9752, new Intent());
				owner.finish();
			} else if (response.isSuccessful() && !((BaseResponse) response.body()).isOkey()) {
				owner.showToast(((BaseResponse) response.body()).getError());
			} else if (RepairHelper.isLoginRedirect(response)) {
				RepairHelper.handleHttpRedirect(response, owner, false);
			} else {
				owner.showToast("提交回复失败");
			}
			return;
		}
		case 7: {
			final CaseVideoDetailActivity owner = (CaseVideoDetailActivity) target;
			if (response.isSuccessful() && ((ApiResponse) response.body()).isOkey()) {
				// An empty page ends paging with no more data. Otherwise the new comments are
				// appended to the adapter's own list, which is submitted again.
				List comments = RepairHelper
						.nullToEmptyList(((MultiComment) ((ApiResponse) response.body()).getData()).getComments());
				if (RepairHelper.isEmptyCollection(comments)) {
					owner.refreshLayout.finishLoadMoreWithNoMoreData();
				} else {
					// Append the new comments to the current ones and display them.
					List current = owner.commentAdapter.items;
					current.addAll(comments);
					owner.commentAdapter.b(current);
					owner.refreshLayout.finishLoadMore();
				}
			} else if (response.isSuccessful() && !((ApiResponse) response.body()).isOkey()) {
				owner.showToast(((ApiResponse) response.body()).getError());
				owner.refreshLayout.finishLoadMore(false);
			} else {
				if (RepairHelper.isLoginRedirect(response)) {
					owner.refreshLayout.finishLoadMore(false);
					RepairHelper.handleHttpRedirect(response, owner, false);
				} else {
					owner.refreshLayout.finishLoadMore(false);
				}
			}
			return;
		}
		case 10: {
			final DocumentBuyActivity owner = (DocumentBuyActivity) target;

			owner.hideLoading();
			if (response.isSuccessful() && ((BaseResponse) response.body()).isOkey()) {
				// Increment the bought document total.
				UserStats user = UserSession.getUser();
				// Bumps the locally stored purchase count by one, for example 4 to 5, and saves it
				// before returning the bought document with RESULT_OK.
				user.setBuyDocTotal(user.getBuyDocTotal() + 1);
				UserSession.saveUser(user);
				// Set return value and finish current activity.
				final Intent intent = new Intent();
				intent.putExtra("document", owner.document);
				owner.setResult(-1, intent);
				owner.finish();
			} else if (response.isSuccessful() && !((BaseResponse) response.body()).isOkey()) {
				owner.showToast(((BaseResponse) response.body()).getError());
			} else if (RepairHelper.isLoginRedirect(response)) {
				RepairHelper.handleHttpRedirect(response, owner, false);
			} else {
				owner.showToast("购买资料失败");
			}
			return;
		}
		case 11: {
			final DocumentTableActivity owner = (DocumentTableActivity) target;

			if (response.isSuccessful() && ((ApiResponse) response.body()).isOkey()) {
				DocumentListPage page = (DocumentListPage) ((ApiResponse) response.body()).getData();
				List documents = RepairHelper.nullToEmptyList(page != null ? page.getDocuments() : noDocuments);
				if (RepairHelper.isEmptyCollection(documents)) {
					owner.refreshLayout.finishLoadMoreWithNoMoreData();
				} else {
					// Append the new documents to the current ones and display them.
					final ArrayList merged = new ArrayList<>(0);
					merged.addAll(owner.adapter.items);
					merged.addAll(documents);
					owner.adapter.b(merged);
					owner.refreshLayout.finishLoadMore(true);
				}
			} else if (response.isSuccessful() && !((ApiResponse) response.body()).isOkey()) {
				owner.showToast(((ApiResponse) response.body()).getError());
				owner.refreshLayout.finishLoadMore(false);
			} else if (RepairHelper.isLoginRedirect(response)) {
				RepairHelper.handleHttpRedirect(response, owner, true);
			} else {
				owner.refreshLayout.finishLoadMore(false);
			}
			return;
		}
		case 12: {
			final GoodsDetailActivity owner = (GoodsDetailActivity) target;

			owner.hideLoading();
			if (response.isSuccessful() && ((ApiResponse) response.body()).isOkey()) {
				// Save the cart items to the global cart.
				CartCache.setItems(((CartItems) ((ApiResponse) response.body()).getData()).getItems());
				// Reset the quantity of SKU
				owner.selectedSku.quantity = 1;
				// Update UI
				final int cartCount = CartCache.getCount();
				owner.cartCountText.setText(String.valueOf(cartCount));
				owner.cartCountText.setVisibility(cartCount > 0 ? 0 : goneVisibility);
				owner.refreshPrice(owner.selectedSku);
			} else if (response.isSuccessful() && !((ApiResponse) response.body()).isOkey()) {
				ToastUtils.show(((ApiResponse) response.body()).getError());
			} else if (RepairHelper.isLoginRedirect(response)) {
				RepairHelper.handleHttpRedirect(response, owner, false);
			} else {
				ToastUtils.show("加入购物车失败");
			}
			return;
		}
		case 13: {
			final IssueCommentActivity owner = (IssueCommentActivity) target;

			owner.hideLoading();
			if (response.isSuccessful() && ((BaseResponse) response.body()).isOkey()) {
				owner.showToast("提交回答成功");
				// Send the success result back.
				owner.setResult(3310, new Intent());
				owner.finish();
			} else if (response.isSuccessful() && !((BaseResponse) response.body()).isOkey()) {
				owner.showToast(((BaseResponse) response.body()).getError());
			} else if (RepairHelper.isLoginRedirect(response)) {
				RepairHelper.handleHttpRedirect(response, owner, false);
			} else {
				owner.showToast("提交回答失败");
			}
			return;
		}
		case 15: {
			// Also checks for a null body. Only a full success updates the badge, and every other
			// outcome is ignored.
			if (response.isSuccessful() && response.body() != null && ((ApiResponse) response.body()).isOkey()) {
				// Save the cart items to the global cart.
				CartCache.setItems(((CartItems) ((ApiResponse) response.body()).getData()).getItems());
				final MallMainFragment owner = (MallMainFragment) target;
				// Update UI
				final int cartCount = CartCache.getCount();
				owner.cartCountView.setText(String.valueOf(cartCount));
				owner.cartCountView.setVisibility(cartCount > 0 ? 0 : goneVisibility);
			}
			return;
		}
		case 16: {
			final MyIntroModifyActivity owner = (MyIntroModifyActivity) target;

			owner.hideLoading();
			if (response.isSuccessful() && ((BaseResponse) response.body()).isOkey()) {
				owner.showToast("申请修改简介成功，简介不会立即生效，平台将在1-3个工作日审核");
				owner.finish();
			} else if (response.isSuccessful() && !((BaseResponse) response.body()).isOkey()) {
				owner.showToast(((BaseResponse) response.body()).getError());
			} else if (RepairHelper.isLoginRedirect(response)) {
				RepairHelper.handleHttpRedirect(response, owner, false);
			} else {
				owner.showToast(owner.getString(2131886262));
			}
			return;
		}
		case 18: {
			final OrderDetailActivity owner = (OrderDetailActivity) target;

			owner.hideLoading();
			if (response.isSuccessful() && ((BaseResponse) response.body()).isOkey()) {
				owner.loadOrderDetail();
			} else if (response.isSuccessful() && !((BaseResponse) response.body()).isOkey()) {
				// Toast the error info and reload the detail.
				owner.showToast(((BaseResponse) response.body()).getError());
				owner.loadOrderDetail();
			} else if (RepairHelper.isLoginRedirect(response)) {
				RepairHelper.handleHttpRedirect(response, owner, false);
			} else {
				owner.showToast("取消订单失败");
			}
			return;
		}
		case 19: {
			final PasswordRegisterActivity owner = (PasswordRegisterActivity) target;

			owner.hideLoading();
			// Unlike most kinds there is no login-redirect branch: any non-success falls through
			// to the generic message. postPushToken runs only after the user carrying the kept
			// token has been saved.
			if (response.isSuccessful() && ((ApiResponse) response.body()).isOkey()) {
				// Keep the current token on the returned user and save it.
				UserStats user = (UserStats) ((ApiResponse) response.body()).getData();
				user.setToken(UserSession.getUser().getToken());
				UserSession.saveUser(user);
				tokenReporter.postPushToken();
				owner.finish();
			} else if (response.isSuccessful() && !((ApiResponse) response.body()).isOkey()) {
				owner.showToast(((ApiResponse) response.body()).getError());
			} else {
				owner.showToast(owner.getString(2131886275));
			}
			return;
		}
		case 20: {
			final RepairCaseNewActivity owner = (RepairCaseNewActivity) target;

			owner.hideLoading();
			if (response.isSuccessful() && ((BaseResponse) response.body()).isOkey()) {
				owner.showToast("发布维修案例成功");
				// Set success result to send back to case page
				owner.setResult(9350);
				owner.finish();
			} else if (response.isSuccessful() && !((BaseResponse) response.body()).isOkey()) {
				owner.showToast(((BaseResponse) response.body()).getError());
			} else if (RepairHelper.isLoginRedirect(response)) {
				RepairHelper.handleHttpRedirect(response, owner, false);
			} else {
				owner.showToast("发布维修案例失败");
			}
			return;
		}
		case 21: {
			// PushUtils.config is replaced only on success, but navigation to main follows every
			// outcome.
			if (response.isSuccessful() && ((ApiResponse) response.body()).isOkey()) {
				PushUtils.config = (HomeData) ((ApiResponse) response.body()).getData();
			} else {
				Log.e("Repair", "Preload data failed.");
			}
			// Navigate to next view
			final SplashActivity owner = (SplashActivity) target;
			int defaultValue = SplashActivity.DEFAULT_VALUE;
			owner.navigateToMain();
			return;
		}
		case 24: {
			final Activity owner = (Activity) target;
			// Success opens MyFriendActivity. A business error gives no feedback, and only a
			// login-needed response is handled further.
			if (response.isSuccessful() && ((ApiResponse) response.body()).isOkey()) {
				// Switch to my friend view
				owner.startActivity(new Intent(owner, MyFriendActivity.class));
			} else if (RepairHelper.isLoginRedirect(response)) {
				RepairHelper.handleHttpRedirect(response, owner, false);
			}
			return;
		}
		case 27: {
			// The video page's avatar and the "my courses" category: with the account detail fetched,
			// opens the learning overview. A business error gives no feedback, as in kind 24.
			final Activity owner = (Activity) target;
			if (response.isSuccessful() && ((ApiResponse) response.body()).isOkey()) {
				owner.startActivity(new Intent(owner, MyLearnOverviewActivity.class));
			} else if (RepairHelper.isLoginRedirect(response)) {
				RepairHelper.handleHttpRedirect(response, owner, false);
			}
			return;
		}
		case 25: {
			final VodVideoCommentActivity owner = (VodVideoCommentActivity) target;

			owner.hideLoading();
			if (response.isSuccessful() && ((BaseResponse) response.body()).isOkey()) {
				owner.showToast("提交评论成功");
				// Send the success result back.
				owner.setResult(-1);
				owner.finish();
			} else if (response.isSuccessful() && !((BaseResponse) response.body()).isOkey()) {
				owner.showToast(((BaseResponse) response.body()).getError());
			} else if (RepairHelper.isLoginRedirect(response)) {
				RepairHelper.handleHttpRedirect(response, owner, false);
			} else {
				owner.showToast("提交评论失败");
			}
			return;
		}
		default: {
			final Activity owner = (WXEntryActivity) target;

			// Tests for a non-null body instead of isSuccessful. A non-2xx response has a null
			// body, so it skips the next branch too and reaches the generic failure. Every outcome
			// finishes the entry activity.
			ApiResponse body = (ApiResponse) response.body();
			if (body != null && body.isOkey()) {
				// Keep the current token on the returned user and save it.
				UserStats user = (UserStats) body.getData();
				user.setToken(UserSession.getUser().getToken());
				UserSession.saveUser(user);
				// Order: the token is kept and the user saved before the push token is posted and
				// LoginSuccessEvent is sent, so subscribers see the saved session.
				tokenReporter.postPushToken();
				// Notify the login success.
				EventBus.getDefault().post(new LoginSuccessEvent());
				owner.finish();
			} else if (response.isSuccessful() && !((ApiResponse) response.body()).isOkey()) {
				// Clears the session and passes the server's error text through an ErrorEvent.
				UserSession.clearSession();
				EventBus.getDefault().post(new ErrorEvent(((ApiResponse) response.body()).getError(), null));
				owner.finish();
			} else {
				UserSession.clearSession();
				EventBus.getDefault().post(new ErrorEvent("登录失败", null));
				owner.finish();
			}
			return;
		}
		}
	}

	@Override
	public String toString() {
		// For kind 1 it shows the hash of the config's serialized text rather than its values.
		// Every other kind uses Object.toString.
		switch (kind) {
		case 1: {
			return "InputStreamReader{config=" + ((JSONObject) target).toString().hashCode() + "}";
		}
		default:
			return super.toString();
		}
	}

	/**
	 * T is inferred as RuntimeException at the call site, so the compiler needs no throws clause,
	 * while the erased cast lets the original throwable, checked or not, pass through unchanged.
	 * It never returns; the RuntimeException return type lets callers write throw
	 * rethrowUnchecked(t) so the compiler treats that line as ending the method.
	 */
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable e) throws T {
		throw (T) e;
	}
}
