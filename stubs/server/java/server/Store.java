package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * State and endpoint logic of the stand-in for the app's REST server (the real one is not
 * available here). The state is the seed JSON tree, changed in place by the calls. Each call
 * answers the {status, message, data} envelope; "{base}" in any string stands for the stand-in's
 * base URL and is filled in by ApiServer, which also makes one call at a time.
 */
class Store {
  private static final Gson GSON = new Gson();
  /**
   * Used both to parse booking start and end times and to stamp now(), so stored times and request
   * times share one text form.
   */
  private static final DateTimeFormatter FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
  private final JsonObject mRoot;
  /**
   * Unit guid to unit object, kept in seed order by the LinkedHashMap, which fixes the order of
   * search results and of lookup's scan.
   */
  final Map<String, JsonObject> mUnits = new LinkedHashMap<>();
  /**
   * Unit guid to the property object that holds the unit, filled together with mUnits so that
   * every key in mUnits also has a property here.
   */
  final Map<String, JsonObject> mPropertyOfUnit = new HashMap<>();
  /**
   * Copies of each SOS request's fields with ReceivedOn added, in arrival order.
   */
  final List<Map<String, String>> mSosRequests = new ArrayList<>();
  /**
   * Uploaded file bytes keyed by the served file name; ApiServer reads this map when it serves
   * /files/.
   */
  final Map<String, byte[]> mUploads = new HashMap<>();
  /**
   * Counter for id(). It starts at 0 in each Store, so new ids restart from prefix-new-1 when
   * ApiServer.reset builds a new Store.
   */
  private int mNextId;

  /** A call that fails: status false with this message. */
  static class Fail extends RuntimeException {
    Fail(String message) {
      super(message);
    }
  }

  Store(String seedJson) {
    // The seed's root must be a JSON object, or getAsJsonObject throws.
    mRoot = new JsonParser().parse(seedJson).getAsJsonObject();
    // A missing Properties or Units key yields an empty array, which arr also adds to the tree.
    for (JsonElement p : arr(mRoot, "Properties")) {
      for (JsonElement u : arr(p.getAsJsonObject(), "Units")) {
        // If the same unit guid appears twice, the last unit seen and its property win.
        mUnits.put(str(u.getAsJsonObject(), "UserPartnerPropertyGuid"), u.getAsJsonObject());
        mPropertyOfUnit.put(str(u.getAsJsonObject(), "UserPartnerPropertyGuid"), p.getAsJsonObject());
      }
    }
  }

  /** Answers one endpoint; files holds the uploaded parts of a multipart call. */
  JsonObject call(String path, Map<String, String> b, Map<String, byte[]> files) {
    JsonObject answer = new JsonObject();
    // A one-element array lets route set the success message while it returns the data.
    String[] message = {"Success"};
    try {
      // The status is set only after route has returned, and the deep copy means the reply shares
      // no nodes with the stored state.
      answer.add("data", route(path, b, files, message).deepCopy());
      answer.addProperty("status", true);
    } catch (RuntimeException e) {
      // A Fail carries a message meant for the user. Any other runtime exception, such as a bad
      // number in a request, is reported as "Server error:" plus its text, still inside a normal
      // envelope.
      message[0] = e instanceof Fail ? e.getMessage() : "Server error: " + e;
      answer.add("data", new JsonObject());
      answer.addProperty("status", false);
    }
    answer.addProperty("message", message[0]);
    return answer;
  }

  /**
   * Paths match exactly and case-sensitively, so "/User/..." and "/user/..." are separate cases,
   * each written as listed here.
   */
  private JsonElement route(String path, Map<String, String> b, Map<String, byte[]> files, String[] msg) {
    JsonObject u;
    JsonObject unit;
    switch (path) {
      case "/User/device_login": {
        u = userByEmail(req(b, "Email"));
        // The email match ignores case and surrounding spaces, but the password must equal the
        // stored one exactly, after req has trimmed it.
        if (u == null || !str(u, "Password").equals(req(b, "Password")))
          throw new Fail("Invalid email or password");
        // The token is stored only when one is sent; otherwise the old one stays.
        if (b.get("AndroidToken") != null) u.addProperty("AndroidToken", b.get("AndroidToken"));
        msg[0] = "Signed in";
        return userJson(u, null);
      }
      case "/User/register": {
        String email = req(b, "Email").toLowerCase();
        if (userByEmail(email) != null) throw new Fail("An account with this email already exists");
        // The new user starts with no Properties key; arr creates it when it is first read.
        u = o("UserGuid", id("u"), "Email", email, "Name", b.get("Name") != null ? b.get("Name") : email.split("@")[0],
            "ContactNo", req(b, "ContactNo"), "Password", req(b, "Password"));
        arr(mRoot, "Users").add(u);
        msg[0] = "Registered";
        return userJson(u, null);
      }
      case "/User/device_logout":
        user(b).addProperty("AndroidToken", "");
        msg[0] = "Signed out";
        return new JsonObject();
      case "/User/forgot_password":
        if (userByEmail(req(b, "Email")) == null) throw new Fail("No account found for this email");
        msg[0] = "A link to reset your password has been sent to " + req(b, "Email");
        return new JsonObject();
      case "/User/get_user_detail":
        // When a unit guid is sent, the circles come from that unit and an unknown guid fails.
        // Otherwise userJson falls back to the default unit.
        return userJson(user(b), b.get("UserPartnerPropertyGuid") != null ? guid(unit(b)) : null);
      case "/user/get_user_property_detail":
      case "/user/get_all_property":
        return userProperties(user(b));
      case "/Dashboard/get_user_dashboard": {
        u = user(b);
        unit = unit(b);
        double due = 0;
        // Sums TotalAmount over the unpaid bills, each total already worked out by payable, then
        // rounds to cents; for example 12.5 and 7.25 give 19.75.
        for (JsonElement e : unpaid(bills(unit), "IsPaid")) due += e.getAsJsonObject().get("TotalAmount").getAsDouble();
        // The notification list is always page 1, because an empty map stands in for the request
        // fields.
        return o("UserBill", o("TotalDueAmount", Math.round(due * 100) / 100.0), "UserProperty", userProperty(guid(unit), role(u, unit)),
            "PendingPoolList", unpaid(polls(unit), "IsUserVoted"), "PendingParcelList", unpaid(arr(unit, "Parcels"), "IsCollected"),
            "NotificationList", page(arr(property(unit), "Notifications"), new HashMap<String, String>(), unit));
      }
      case "/User/sos": {
        user(b);
        unit = unit(b);
        // SOS is refused unless the property's IsSos is true.
        if (!property(unit).get("IsSos").getAsBoolean()) throw new Fail("SOS is not available for this property");
        // The fields are copied before ReceivedOn, the server time, is added to the stored entry.
        mSosRequests.add(new HashMap<>(b));
        mSosRequests.get(mSosRequests.size() - 1).put("ReceivedOn", now());
        msg[0] = "SOS sent to the management office";
        return new JsonObject();
      }
      case "/Notification/get_user_notification_by_page":
        unit = unit(b);
        return page(arr(property(unit), "Notifications"), b, unit);
      case "/facility/get_facility_list":
        return arr(property(unit(b)), "Facilities");
      case "/facility/get_facility_booking_list": {
        unit = unit(b);
        JsonArray list = new JsonArray();
        // Each booking is copied before payable may add a PaymentURL, so the stored booking never
        // gains one.
        for (JsonElement e : arr(unit, "Bookings")) list.add(payable(e.getAsJsonObject().deepCopy(), "TotalPrice", unit, "IsFacilityPayment"));
        return list;
      }
      case "/facility/create_facility_booking":
        msg[0] = "Booking created";
        return book(user(b), unit(b), b);
      case "/visitor/get_user_visitor_by_page":
        // Only the visitors whose UserGuid is the caller's are kept, and then that list is paged.
        return page(mine(arr(unit(b), "Visitors"), user(b)), b, unit(b));
      case "/Visitor/add_visitor": {
        u = user(b);
        unit = unit(b);
        // A missing ContactNo is stored as JSON null by o(), while a missing VehicleNo becomes an
        // empty string.
        JsonObject v = o("UserGuid", str(u, "UserGuid"), "UserPartnerPropertyGuid", guid(unit), "IdentityName", req(b, "IdentityName"),
            "ContactNo", b.get("ContactNo"), "VehicleNo", b.get("VehicleNo") == null ? "" : b.get("VehicleNo"),
            "PeVisitOn", req(b, "PreVisitOn"), "VisitorStatusTypeKey", "pre_registered", "VisitorStatusTypeName", "Pre-registered");
        // prepend puts the newest entry first, ahead of the existing ones.
        prepend(arr(unit, "Visitors"), v);
        msg[0] = "Visitor registered";
        return v;
      }
      case "/user/get_all_feedback":
        return page(mine(arr(unit(b), "Feedback"), user(b)), b, unit(b));
      case "/user/add_feedback": {
        u = user(b);
        unit = unit(b);
        JsonObject f = o("UserPartnerPropertyGuid", guid(unit), "UserGuid", str(u, "UserGuid"), "UserfeedbackGuid", id("fb"),
            "Subject", req(b, "Subject"), "Content", req(b, "Content"), "UserFeedbackStatusTypeKey", "submitted",
            "UserFeedbackStatusTypeName", "Submitted", "CreatedOn", now());
        // Only a multipart part named mediaFile is kept. It is saved as the feedback guid plus
        // .jpg and served back under /files/.
        if (files.get("mediaFile") != null) {
          String name = str(f, "UserfeedbackGuid") + ".jpg";
          mUploads.put(name, files.get("mediaFile"));
          // The stored value keeps the {base} placeholder; ApiServer replaces it with its own URL
          // only in the reply it sends.
          f.addProperty("Image", "{base}files/" + name);
        }
        prepend(arr(unit, "Feedback"), f);
        msg[0] = "Feedback submitted";
        return f;
      }
      case "/Poll/get_poll_list":
        return page(polls(unit(b)), b, unit(b));
      case "/poll/get_vote_result":
        unit = unit(b);
        return poll(find(arr(property(unit), "Polls"), "Guid", req(b, "UserPollGuid"), "Unknown poll"), unit);
      case "/poll/user_vote": {
        unit = unit(b);
        JsonObject p = find(arr(property(unit), "Polls"), "Guid", req(b, "UserPollGuid"), "Unknown poll");
        // This is called only to reject an unknown answer guid; its result is not needed.
        find(arr(p, "Options"), "Guid", req(b, "UserAnswerGuid"), "Unknown answer");
        // Votes maps a unit guid to an answer guid, so each unit gets one vote, whichever of its
        // users casts it.
        if (obj(p, "Votes").has(guid(unit))) throw new Fail("You have already voted in this poll");
        obj(p, "Votes").addProperty(guid(unit), req(b, "UserAnswerGuid"));
        msg[0] = "Vote submitted";
        return poll(p, unit);
      }
      case "/Property/get_property_detail":
        return property(unit(b)).get("PropertyDetail");
      case "/Property/get_property_directory":
        return arr(property(unit(b)), "Directory");
      case "/Property/get_property_house_rule":
        return property(unit(b)).get("HouseRules");
      case "/user/search_property": {
        u = user(b);
        // A case-insensitive substring match on the property name; units the user already has are
        // left out.
        String s = req(b, "SearchString").toLowerCase();
        JsonArray found = new JsonArray();
        for (Map.Entry<String, JsonObject> e : mUnits.entrySet()) {
          if (str(mPropertyOfUnit.get(e.getKey()), "Name").toLowerCase().contains(s) && link(u, e.getKey()) < 0)
            found.add(userProperty(e.getKey(), role(u, e.getValue())));
        }
        return found;
      }
      case "/user/add_property": {
        u = user(b);
        unit = unit(b);
        if (link(u, guid(unit)) >= 0) throw new Fail("This property is already registered");
        // The link is appended, so the current default, which is the first link, stays the
        // default.
        arr(u, "Properties").add(o("UserPartnerPropertyGuid", guid(unit), "RoleKey", role(u, unit)));
        msg[0] = "Property added";
        return userProperty(guid(unit), role(u, unit));
      }
      case "/user/remove_property":
        u = user(b);
        // linked fails when the unit is not in the user's list; remove(int) then drops that one
        // link.
        arr(u, "Properties").remove(linked(u, req(b, "UserPartnerPropertyGuid")));
        msg[0] = "Property removed";
        return userProperties(u);
      case "/user/update_user_default_property": {
        u = user(b);
        // Moving the link to index 0 makes it the default, since userProperties and userJson treat
        // the first link as the default.
        JsonElement l = arr(u, "Properties").remove(linked(u, req(b, "UserPartnerPropertyGuid")));
        prepend(arr(u, "Properties"), l);
        msg[0] = "Default property updated";
        return userProperties(u);
      }
      case "/user/update_user_password":
        u = user(b);
        if (!str(u, "Password").equals(req(b, "Password"))) throw new Fail("The old password is incorrect");
        // The confirmation is checked only when it is sent.
        if (b.get("ConfirmPassword") != null && !b.get("ConfirmPassword").equals(req(b, "NewPassword")))
          throw new Fail("The new password and its confirmation do not match");
        u.addProperty("Password", req(b, "NewPassword"));
        msg[0] = "Password updated";
        return new JsonObject();
      case "/user/update_user_fcm_token":
        user(b).addProperty("AndroidToken", req(b, "AndroidToken"));
        return new JsonObject();
      case "/user/update_user_term_and_privacy":
        u = user(b);
        // Both flags are stored as the trimmed strings that were sent, not as booleans.
        u.addProperty("isAgreeTermofUse", req(b, "isAgreeTermofUse"));
        u.addProperty("isAgreePrivacy", req(b, "isAgreePrivacy"));
        return new JsonObject();
      case "/parcel/get_parcel_list":
        return page(arr(unit(b), "Parcels"), b, unit(b));
      case "/user/add_into_circle": {
        user(b);
        unit = unit(b);
        // RoleKey must be a key of the seed's Roles object.
        if (!obj(mRoot, "Roles").has(req(b, "RoleKey"))) throw new Fail("Unknown role");
        JsonObject c = person(b, "UserCircleGuid", "uc");
        c.addProperty("RoleKey", req(b, "RoleKey"));
        arr(unit, "UserCircles").add(c);
        msg[0] = "Added into circle";
        return circle(c);
      }
      case "/user/remove_from_circle":
        user(b);
        unit = unit(b);
        // An unknown circle guid fails before anything is removed.
        arr(unit, "UserCircles").remove(find(arr(unit, "UserCircles"), "UserCircleGuid", req(b, "UserCircleGuid"), "Unknown circle member"));
        msg[0] = "Removed from circle";
        return new JsonObject();
      case "/user/add_into_emergency_contact": {
        u = user(b);
        JsonObject c = person(b, "UserEmergencyContactGuid", "ec");
        arr(u, "UserEmergencyContacts").add(c);
        msg[0] = "Added into emergency contacts";
        return c;
      }
      case "/user/remove_from_emergency_contact":
        u = user(b);
        arr(u, "UserEmergencyContacts").remove(find(arr(u, "UserEmergencyContacts"), "UserEmergencyContactGuid", req(b, "UserEmergencyContactGuid"), "Unknown emergency contact"));
        msg[0] = "Removed from emergency contacts";
        return new JsonObject();
      case "/Bill/get_bill_list":
        return page(bills(unit(b)), b, unit(b));
      default:
        throw new Fail("Unknown endpoint " + path);
    }
  }

  /** A booking priced per Day (calendar days, both ends counted) or per Hour (started hours). */
  private JsonObject book(JsonObject u, JsonObject unit, Map<String, String> b) {
    // The facility is looked up by Guid among the unit's own property's facilities.
    JsonObject f = find(arr(property(unit), "Facilities"), "Guid", req(b, "FacilityTypeGuid"), "Unknown facility");
    LocalDateTime start;
    LocalDateTime end;
    try {
      // Both dates must match FORMAT; a parse error turns into a Fail the user can read.
      start = LocalDateTime.parse(req(b, "BookingDateStart"), FORMAT);
      end = LocalDateTime.parse(req(b, "BookingDateEnd"), FORMAT);
    } catch (java.time.format.DateTimeParseException e) {
      throw new Fail("Invalid booking date");
    }
    long n;
    if ("Day".equalsIgnoreCase(str(f, "BookingTypeKey"))) {
      // Only the dates count, so 23:00 on one day to 01:00 the next day gives 1 + 1 = 2 days, and
      // any end time on the start day gives 1.
      n = ChronoUnit.DAYS.between(start.toLocalDate(), end.toLocalDate()) + 1;
    } else if ("Hour".equalsIgnoreCase(str(f, "BookingTypeKey"))) {
      // The minutes are rounded up to whole hours: 90 minutes gives (90+59)/60 = 2 and 60 gives 1.
      // Zero or negative spans give 0, because integer division truncates toward zero, and the
      // next check rejects them.
      n = (ChronoUnit.MINUTES.between(start, end) + 59) / 60;
    } else {
      throw new Fail("This facility cannot be booked");
    }
    if (n <= 0) throw new Fail("The booking must end after it starts");
    // A maximum of 0 or less means no limit. With a maximum of 3 hours, a booking of 4 hours
    // fails.
    int max = f.get("MaximumDurationPerBooking").getAsInt();
    if (max > 0 && n > max) throw new Fail("A booking can last at most " + max + " " + str(f, "BookingTypeName").toLowerCase() + "(s)");
    // The price is the rate times the count, so 2 days at 50.0 gives 100.0.
    double price = f.get("PricePerDuration").getAsDouble() * n;
    // A free booking is stored as paid and confirmed, so payable adds no PaymentURL to it. A
    // priced booking is stored as pending payment.
    JsonObject h = o("Guid", id("bk"), "UserGuid", str(u, "UserGuid"), "CreatedOn", now(), "FacilityTypeName", str(f, "Name"),
        "FacilityTypeGuid", str(f, "Guid"), "FacilityName", str(f, "FacilityName"), "BookingDateStart", req(b, "BookingDateStart"),
        "BookingDateEnd", req(b, "BookingDateEnd"), "TotalPrice", price, "IsPaid", price == 0,
        "BookingStatusTypeKey", price == 0 ? "confirmed" : "pending_payment", "BookingStatusTypeName", price == 0 ? "Confirmed" : "Pending Payment");
    prepend(arr(unit, "Bookings"), h);
    return payable(h.deepCopy(), "TotalPrice", unit, "IsFacilityPayment");
  }

  /** The bill or booking with this guid as stored, or null. */
  JsonObject record(String guid) {
    JsonObject[] found = lookup(guid);
    return found == null ? null : found[0];
  }

  /** The amount of the bill or booking with this guid, or null if there is none. */
  Double amount(String ref) {
    JsonObject[] found = lookup(ref);
    if (found == null) return null;
    // Bookings carry TotalPrice. For a bill the total is summed from its items by payable, on a
    // copy and with a null flag, so no URL is built.
    if (found[0].has("TotalPrice")) return found[0].get("TotalPrice").getAsDouble();
    return payable(found[0].deepCopy(), null, found[1], null).get("TotalAmount").getAsDouble();
  }

  /**
   * Scans each unit's Bills and then its Bookings, in seed order, and returns the first entry with
   * this Guid together with its unit. The cost grows with the number of stored records.
   */
  private JsonObject[] lookup(String ref) {
    for (JsonObject unit : mUnits.values()) {
      for (String list : new String[]{"Bills", "Bookings"}) {
        for (JsonElement e : arr(unit, list)) {
          if (str(e.getAsJsonObject(), "Guid").equals(ref)) return new JsonObject[]{e.getAsJsonObject(), unit};
        }
      }
    }
    return null;
  }

  /** Bills get TotalAmount from their items; unpaid ones a PaymentURL if the property pays in app. */
  private JsonObject payable(JsonObject o, String priceKey, JsonObject unit, String flag) {
    // A null priceKey marks a bill. TotalAmount is the sum of Amount plus PenaltyAmount over the
    // items, rounded to cents; for example, items 100 + 5 and 20.5 + 0 give 125.5.
    if (priceKey == null) {
      double total = 0;
      for (JsonElement e : arr(o, "BillItemList")) {
        total += e.getAsJsonObject().get("Amount").getAsDouble() + e.getAsJsonObject().get("PenaltyAmount").getAsDouble();
      }
      o.addProperty("TotalAmount", Math.round(total * 100) / 100.0);
      priceKey = "TotalAmount";
    }
    // A URL is added only when the amount is unpaid and above zero and the property's flag
    // (IsBillPayment or IsFacilityPayment) is true. A null flag skips this step, and the Guid
    // becomes the ref that ApiServer's payment page looks up.
    if (flag != null && !o.get("IsPaid").getAsBoolean() && o.get(priceKey).getAsDouble() > 0
        && property(unit).get(flag).getAsBoolean())
      o.addProperty("PaymentURL", "{base}payment/page?ref=" + str(o, "Guid"));
    return o;
  }

  private JsonArray bills(JsonObject unit) {
    JsonArray list = new JsonArray();
    for (JsonElement e : arr(unit, "Bills")) list.add(payable(e.getAsJsonObject().deepCopy(), null, unit, "IsBillPayment"));
    return list;
  }

  private JsonArray polls(JsonObject unit) {
    JsonArray list = new JsonArray();
    for (JsonElement e : arr(property(unit), "Polls")) list.add(poll(e.getAsJsonObject(), unit));
    return list;
  }

  /** A poll as this unit sees it, with the answer counts computed from the votes. */
  private JsonObject poll(JsonObject p, JsonObject unit) {
    JsonObject o = new JsonObject();
    // Only these four keys are copied from the stored poll.
    for (String k : new String[]{"Guid", "Subject", "Content", "DueDate"}) o.add(k, p.get(k));
    JsonArray options = new JsonArray();
    JsonArray counts = new JsonArray();
    int total = 0;
    for (JsonElement e : arr(p, "Options")) {
      // The option list carries only Guid and Name; the counts go in a separate list.
      JsonObject option = o("Guid", e.getAsJsonObject().get("Guid"), "Name", e.getAsJsonObject().get("Name"));
      options.add(option);
      int count = 0;
      // Each option scans every vote, so the work grows as options times votes.
      for (Map.Entry<String, JsonElement> v : obj(p, "Votes").entrySet()) {
        if (v.getValue().getAsString().equals(str(option, "Guid"))) count++;
      }
      JsonObject c = e.getAsJsonObject().deepCopy();
      // Count is sent as a string, while TotalVote is a number.
      c.addProperty("Count", String.valueOf(count));
      counts.add(c);
      total += count;
    }
    o.add("UserPollAnswerOptionList", options);
    o.addProperty("IsUserVoted", obj(p, "Votes").has(guid(unit)));
    // JsonObject.add turns a missing vote into JSON null, so UserAnswerGuid is null when the unit
    // has not voted.
    o.add("UserAnswerGuid", obj(p, "Votes").get(guid(unit)));
    o.addProperty("TotalVote", total);
    o.add("UserPollAnswerCountList", counts);
    return o;
  }

  private JsonObject userJson(JsonObject u, String unitGuid) {
    JsonObject o = new JsonObject();
    // Only these profile keys are copied, so the stored Password and AndroidToken stay out of the
    // reply.
    for (String k : new String[]{"UserGuid", "Email", "Name", "ContactNo"}) o.add(k, u.get(k));
    o.add("UserProperties", userProperties(u));
    o.add("UserEmergencyContacts", arr(u, "UserEmergencyContacts"));
    // With no unit given, the circles come from the default (first) link; a user with no
    // properties gets an empty list.
    if (unitGuid == null && arr(u, "Properties").size() > 0)
      unitGuid = str(arr(u, "Properties").get(0).getAsJsonObject(), "UserPartnerPropertyGuid");
    JsonArray circles = new JsonArray();
    if (unitGuid != null) {
      for (JsonElement e : arr(mUnits.get(unitGuid), "UserCircles")) circles.add(circle(e.getAsJsonObject()));
    }
    o.add("UserCircles", circles);
    return o;
  }

  /** The user's properties, the default (first) one first. */
  private JsonArray userProperties(JsonObject u) {
    JsonArray list = new JsonArray();
    for (JsonElement l : arr(u, "Properties")) {
      list.add(userProperty(str(l.getAsJsonObject(), "UserPartnerPropertyGuid"), str(l.getAsJsonObject(), "RoleKey")));
    }
    return list;
  }

  /** The property's and the unit's plain fields, with the guid under the app's key and the role. */
  private JsonObject userProperty(String unitGuid, String roleKey) {
    JsonObject o = new JsonObject();
    // Property fields are copied first and then unit fields, so a unit key with the same name
    // overrides the property's. Arrays and objects such as Units, Bills or Polls are skipped.
    for (JsonObject from : new JsonObject[]{mPropertyOfUnit.get(unitGuid), mUnits.get(unitGuid)}) {
      for (Map.Entry<String, JsonElement> e : from.entrySet()) {
        if (e.getValue().isJsonPrimitive()) o.add(e.getKey(), e.getValue());
      }
    }
    o.addProperty("UserPartnerPorpertyGuid", unitGuid);
    o.addProperty("RoleKey", roleKey);
    // The role name comes from the seed's Roles; an unknown key gives null.
    o.addProperty("Role", str(obj(mRoot, "Roles"), roleKey));
    return o;
  }

  private JsonObject circle(JsonObject c) {
    // The copy keeps the stored circle entry unchanged while the role name is added.
    JsonObject o = c.deepCopy();
    o.addProperty("Role", str(obj(mRoot, "Roles"), str(c, "RoleKey")));
    return o;
  }

  private JsonObject person(Map<String, String> b, String guidKey, String prefix) {
    // All three fields are required, and the guid comes from id(prefix), for example uc-new-4.
    return o(guidKey, id(prefix), "Name", req(b, "Name"), "Email", req(b, "Email"), "ContactNo", req(b, "ContactNo"));
  }

  /** The user's role in the unit, or the unit's role for a newcomer. */
  private String role(JsonObject u, JsonObject unit) {
    int i = link(u, guid(unit));
    // A user who is not yet linked gets the unit's own RoleKey.
    return i >= 0 ? str(arr(u, "Properties").get(i).getAsJsonObject(), "RoleKey") : str(unit, "RoleKey");
  }

  private int link(JsonObject u, String unitGuid) {
    JsonArray links = arr(u, "Properties");
    // Returns the index of the unit in the user's links, or -1 when it is not there.
    for (int i = 0; i < links.size(); i++) {
      if (str(links.get(i).getAsJsonObject(), "UserPartnerPropertyGuid").equals(unitGuid)) return i;
    }
    return -1;
  }

  private int linked(JsonObject u, String unitGuid) {
    int i = link(u, unitGuid);
    if (i < 0) throw new Fail("This property is not registered for this user");
    return i;
  }

  /** One page (PageNumber, 1-based, default 1) of the property's PageSize. */
  private JsonArray page(JsonArray list, Map<String, String> b, JsonObject unit) {
    int size = property(unit).get("PageSize").getAsInt();
    // With PageSize 10, PageNumber 3 gives from = 20 and items 20 to 29. Page 0 gives from = -10
    // and an empty page. A PageNumber that is not a number throws NumberFormatException, which
    // call reports as a server error.
    int from = (Integer.parseInt(b.get("PageNumber") == null ? "1" : b.get("PageNumber").trim()) - 1) * size;
    JsonArray page = new JsonArray();
    for (int i = Math.max(from, 0); i < Math.min(from + size, list.size()); i++) page.add(list.get(i));
    return page;
  }

  /** The items whose flag is false. */
  private static JsonArray unpaid(JsonArray list, String flag) {
    JsonArray open = new JsonArray();
    for (JsonElement e : list) {
      // Used with IsPaid, IsUserVoted and IsCollected; only items whose flag is false are kept.
      if (!e.getAsJsonObject().get(flag).getAsBoolean()) open.add(e);
    }
    return open;
  }

  private static JsonArray mine(JsonArray list, JsonObject u) {
    JsonArray mine = new JsonArray();
    for (JsonElement e : list) {
      // Keeps the entries whose UserGuid equals the caller's.
      if (str(u, "UserGuid").equals(str(e.getAsJsonObject(), "UserGuid"))) mine.add(e);
    }
    return mine;
  }

  private JsonObject user(Map<String, String> b) {
    // The guid is trimmed by req and then compared exactly.
    String guid = req(b, "UserGuid");
    for (JsonElement e : arr(mRoot, "Users")) {
      if (guid.equals(str(e.getAsJsonObject(), "UserGuid"))) return e.getAsJsonObject();
    }
    throw new Fail("Unknown user");
  }

  private JsonObject userByEmail(String email) {
    for (JsonElement e : arr(mRoot, "Users")) {
      // The sent email is trimmed and compared ignoring case; a stored user with no Email never
      // matches.
      if (email.trim().equalsIgnoreCase(str(e.getAsJsonObject(), "Email"))) return e.getAsJsonObject();
    }
    return null;
  }

  private JsonObject unit(Map<String, String> b) {
    JsonObject unit = mUnits.get(req(b, "UserPartnerPropertyGuid"));
    if (unit == null) throw new Fail("Unknown property");
    return unit;
  }

  private JsonObject property(JsonObject unit) {
    // For a unit taken from mUnits this is never null, since both maps are filled together.
    return mPropertyOfUnit.get(guid(unit));
  }

  private static String guid(JsonObject unit) {
    return str(unit, "UserPartnerPropertyGuid");
  }

  private static String req(Map<String, String> b, String key) {
    String value = b.get(key);
    // Blank counts as missing, and the value is returned trimmed, so " a " matches "a".
    if (value == null || value.trim().isEmpty()) throw new Fail(key + " is required");
    return value.trim();
  }

  private static JsonObject find(JsonArray list, String key, String value, String failure) {
    for (JsonElement e : list) {
      // Returns the first match; when there is none it throws Fail with the given message.
      if (value.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
    }
    throw new Fail(failure);
  }

  private static void prepend(JsonArray list, JsonElement e) {
    // Appends, shifts each element one slot to the right from the end, then puts e at index 0. For
    // example, [a,b] plus c goes [a,b,c], [a,b,b], [a,a,b], then [c,a,b].
    list.add(e);
    for (int i = list.size() - 1; i > 0; i--) list.set(i, list.get(i - 1));
    list.set(0, e);
  }

  /** An object of these keys and values. */
  private static JsonObject o(Object... keysAndValues) {
    JsonObject o = new JsonObject();
    // Values go through Gson, so strings, numbers, booleans and JsonElements keep their type, and
    // null becomes JSON null. An odd number of arguments throws.
    for (int i = 0; i < keysAndValues.length; i += 2) o.add((String) keysAndValues[i], GSON.toJsonTree(keysAndValues[i + 1]));
    return o;
  }

  private static String str(JsonObject o, String key) {
    JsonElement e = o.get(key);
    // A missing key and JSON null both give null.
    return e == null || e.isJsonNull() ? null : e.getAsString();
  }

  private static JsonArray arr(JsonObject o, String key) {
    // A missing key gets a new empty array that is stored in the tree, so even a read adds the
    // key, and whatever the caller adds to the result stays stored.
    if (!o.has(key)) o.add(key, new JsonArray());
    return o.getAsJsonArray(key);
  }

  private static JsonObject obj(JsonObject o, String key) {
    // Like arr, a missing key gets a new empty object that is stored in the tree.
    if (!o.has(key)) o.add(key, new JsonObject());
    return o.getAsJsonObject(key);
  }

  private String id(String prefix) {
    // The counter is incremented before use, so the first id from a new Store is prefix-new-1.
    return prefix + "-new-" + (++mNextId);
  }

  private static String now() {
    // Uses the server's local clock, written in FORMAT.
    return LocalDateTime.now().format(FORMAT);
  }
}
