#!/usr/bin/env python3
"""Stand-in for the vehicle-tracking server the app talks to (Urls.BASE_URL), which can't be had.

Serves every POST path of ApiService on 127.0.0.1: a JSON body in, JSON
out, each answer computed from the request and data.json beside this file. Logins, renames and
positions change in memory only, while it runs.

Usage: python3 tracking_server.py PORT   (PORT 0 picks a free port; the first stdout line names it)
Set TRACKING_SERVER_LOG=1 to log every request on stderr.
"""
import json
import math
import os
import sys
import threading
import uuid
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

DATA = json.load(open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "data.json")))
STATUSES = ("Running", "Idle", "Halted", "Disconnected")
LOGINS = {user["userId"]: set() for user in DATA["users"]}  # userId -> uuids logged in
ROUTE_STEP = {}  # vehicleId -> index of the route point spotVehicle answered last
LOCK = threading.Lock()


def pick(item, *keys):
    return {key: item[key] for key in keys}


def listed(rows):
    return {"status": "1", "data": rows} if rows else {"status": "2"}


def paged(rows, body, wrap=lambda page_rows: page_rows):
    """One page of rows as the paged screens read it; status "2" when the page is empty."""
    limit, page = int(body.get("limit", 10)), int(body.get("page", 1))
    if limit < 1 or page < 1:
        raise ValueError("limit and page start at 1")
    page_rows = rows[(page - 1) * limit:page * limit]
    if not page_rows:
        return {"status": "2"}
    return {"status": "1", "data": wrap(page_rows), "totalPages": math.ceil(len(rows) / limit),
            "currentPage": str(page)}


def vehicles_of(body):
    return [vehicle for vehicle in DATA["vehicles"] if str(vehicle["userId"]) == str(body.get("userId"))]


def vehicle_of(body):
    """The body's user's vehicle named by vehicleId, or None."""
    return next((vehicle for vehicle in vehicles_of(body) if str(vehicle["id"]) == str(body.get("vehicleId"))), None)


def for_vehicle(items, body):
    vehicle = vehicle_of(body)
    return [item for item in items if vehicle and item["vehicleId"] == vehicle["id"]]


def on_day(items, body, time_key):
    return [item for item in for_vehicle(items, body) if item[time_key][:10] == body.get("date")]


def of_type(items, body):
    return [item for item in items if item["type"] == body.get("type")]


def latlongs(points):
    return [{"latitude": str(latitude), "longitude": str(longitude)} for latitude, longitude in points]


def km(start, end):
    """Great-circle distance between two [latitude, longitude] points."""
    lat1, lng1, lat2, lng2 = map(math.radians, start + end)
    h = math.sin((lat2 - lat1) / 2) ** 2 + math.cos(lat1) * math.cos(lat2) * math.sin((lng2 - lng1) / 2) ** 2
    return 12742 * math.asin(math.sqrt(h))


def forget_login(session):
    for sessions in LOGINS.values():
        sessions.discard(session)


def login(body):
    user = next((user for user in DATA["users"] if user["username"] == body.get("username")), None)
    if user is None:
        return {"status": "2"}
    if user["password"] != body.get("password"):
        return {"status": "3"}
    if not user["activated"]:
        return {"status": "4"}
    session = body.get("uuid") or uuid.uuid4().hex
    forget_login(session)
    LOGINS[user["userId"]].add(session)
    return {"status": "1", "data": {"uuid": session, "token": user["token"], "userId": user["userId"]}}


def forget(body):
    if any(user["username"] == body.get("userName") for user in DATA["users"]):
        return {"status": "1"}
    return {"status": "2", "error": "No user with this user name"}


def limit_exceeded(body):
    """Status "1" when the user logged in with the body's uuid holds more logins than the user's limit."""
    user = next((user for user in DATA["users"] if body.get("uuid") in LOGINS[user["userId"]]), None)
    return {"status": "1" if user and len(LOGINS[user["userId"]]) > user["userLimit"] else "2"}


def logout(body):
    forget_login(body.get("uuid"))
    return {"status": "1"}


def vehicle_status(body):
    vehicles = vehicles_of(body)
    if not vehicles:
        return {"status": "2"}
    counts = {status.lower(): str(sum(vehicle["status"] == status for vehicle in vehicles)) for status in STATUSES}
    return {"status": "1", "data": counts}


def dashboard(body):
    kind = body.get("type", "all")
    devices = [{"vehicleId": str(vehicle["id"]), "vehNo": vehicle["vehicleNumber"], "vehicleStatus": vehicle["status"],
                **pick(vehicle, "speed", "fuelStatus", "fuel", "updatedTime", "address")}
               for vehicle in vehicles_of(body) if kind in ("all", vehicle["status"].lower())]
    return paged(devices, body, lambda page_rows: {"devices": page_rows})


def rename(body):
    vehicle = vehicle_of(body)
    if vehicle is None:
        return {"status": "2", "error": "Unknown vehicle"}
    vehicle["vehicleNumber"] = str(body["vehicleNumber"])
    return {"status": "1"}


def route(body):
    routes = on_day(DATA["routes"], body, "startTime")
    if not routes:
        return {"status": "2"}
    points = routes[0]["points"]
    return {"status": "1", "data": {
        "startLatitude": str(points[0][0]), "startLongitude": str(points[0][1]),
        "endLatitude": str(points[-1][0]), "endLongitude": str(points[-1][1]),
        "distance": "%.1f" % sum(km(start, end) for start, end in zip(points, points[1:])),
        "latlongs": latlongs(points), **pick(routes[0], "startTime", "endTime", "halts")}}


def history(body):
    return listed(latlongs([point for day in on_day(DATA["routes"], body, "startTime") for point in day["points"]]))


def spot(body):
    """The vehicle's position; a running vehicle with a route steps one route point per call."""
    vehicle = vehicle_of(body)
    if vehicle is None:
        return {"status": "2"}
    track = next((day["points"] for day in DATA["routes"] if day["vehicleId"] == vehicle["id"]), None)
    if vehicle["status"] == "Running" and track:
        ROUTE_STEP[vehicle["id"]] = (ROUTE_STEP.get(vehicle["id"], -1) + 1) % len(track)
        vehicle["latitude"], vehicle["longitude"] = track[ROUTE_STEP[vehicle["id"]]]
    return {"status": "1", "data": {"vehicleNumber": vehicle["vehicleNumber"],
                                    "latitude": str(vehicle["latitude"]), "longitude": str(vehicle["longitude"])}}


def view_all(body):
    vehicles = [{"vehicleNumber": vehicle["vehicleNumber"], "vehicleStatus": vehicle["status"],
                 "latitude": str(vehicle["latitude"]), "longitude": str(vehicle["longitude"]),
                 "ignition": vehicle["ignition"], "speed": vehicle["speed"], "time": vehicle["updatedTime"]}
                for vehicle in vehicles_of(body)]
    return {"status": "1", "data": {"vehicles": vehicles}} if vehicles else {"status": "2"}


def user_alerts(body):
    vehicle_ids = {vehicle["id"] for vehicle in vehicles_of(body)}
    return [alert for alert in DATA["alerts"] if alert["vehicleId"] in vehicle_ids]


def alert_types(body):
    types = [alert["type"] for alert in user_alerts(body)]
    return listed([{"type": kind, "count": str(types.count(kind))} for kind in dict.fromkeys(types)])


def alert_vehicles(body):
    vehicle_ids = {alert["vehicleId"] for alert in of_type(user_alerts(body), body)}
    return listed([pick(vehicle, "id", "vehicleNumber") for vehicle in vehicles_of(body) if vehicle["id"] in vehicle_ids])


def alert_details(body):
    return listed([{"id": str(alert["id"]), "info": alert["info"], "alertTime": alert["time"], "is_read": alert["is_read"]}
                   for alert in of_type(for_vehicle(DATA["alerts"], body), body)])


def subscription_vehicles(body):
    rows = []
    for vehicle in vehicles_of(body):
        reminders = [reminder for reminder in of_type(DATA["reminders"], body) if reminder["vehicleId"] == vehicle["id"]]
        if reminders:
            rows.append({**pick(vehicle, "id", "vehicleNumber"),
                         "notifyDate": max(reminder["time"] for reminder in reminders)[:10],
                         "count": sum(not reminder["is_read"] for reminder in reminders)})
    return paged(rows, body)


def vehicle_reminders(body):
    return paged([{"id": str(reminder["id"]), "info": reminder["info"], "alertTime": reminder["time"],
                   **pick(reminder, "is_read", "isPayment")}
                  for reminder in of_type(for_vehicle(DATA["reminders"], body), body)], body)


HANDLERS = {
    "/proApi/v1/login/": login,
    "/proApi/v1/forget/": forget,
    "/proApi/v1/getAppVersion/": lambda body: {"status": "1", "data": {"version": str(DATA["version"])}},
    "/proApi/v1/forceLogout/": limit_exceeded,
    "/proApi/v1/appLogout/": logout,
    "/proApi/v1/getVehicles/": lambda body: listed([pick(vehicle, "id", "vehicleNumber") for vehicle in vehicles_of(body)]),
    "/apGWTTi/v1/parent_vehicles/": lambda body: listed([{"vehicleNumber": vehicle["vehicleNumber"],
                                                          "transightId": str(vehicle["id"]), "vehicleImage": ""}
                                                         for vehicle in vehicles_of(body)]),
    "/proApi/v1/getVehicleStatus/": vehicle_status,
    "/proApi/v1/allVehicleDatas/": dashboard,
    "/proApi/v1/changeVehicleNumber/": rename,
    "/proApi/v1/getRoutes/": route,
    "/proApi/v1/vehicleHistory/": history,
    "/proApi/v1/spotVehicle/": spot,
    "/proApi/v1/viewAll/": view_all,
    "/proApi/v1/tripReport/": lambda body: paged([pick(trip, "startTime", "endTime", "distance", "startLocation", "endLocation")
                                                  for trip in on_day(DATA["trips"], body, "startTime")], body),
    "/proApi/v1/jobReport/": lambda body: paged([pick(job, "jobName", "jobTime", "location")
                                                 for job in on_day(DATA["jobs"], body, "jobTime")], body),
    "/proApi/v1/alertTypes/": alert_types,
    "/proApi/v1/alertVehicles/": alert_vehicles,
    "/proApi/v1/alertDetails/": alert_details,
    "/proApi/v1/subscriptionVehicle/": subscription_vehicles,
    "/proApi/v1/reminder/": vehicle_reminders,
}


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        answer = HANDLERS.get(self.path.split("?")[0])
        if answer is None:
            return self.reply(404, {"status": "0", "error": "Unknown path " + self.path})
        try:
            body = json.loads(self.rfile.read(int(self.headers.get("Content-Length", 0))) or b"null")
            if not isinstance(body, dict):
                raise ValueError("the body is not a JSON object")
            with LOCK:
                result = answer(body)
        except (ValueError, TypeError, KeyError) as error:
            return self.reply(400, {"status": "0", "error": "Malformed request: %s" % error})
        self.reply(200, result)

    def reply(self, code, answer):
        payload = json.dumps(answer).encode()
        self.send_response(code)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(payload)))
        self.end_headers()
        self.wfile.write(payload)

    def log_message(self, *args):
        if os.environ.get("TRACKING_SERVER_LOG"):
            super().log_message(*args)


if __name__ == "__main__":
    server = ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1]) if len(sys.argv) > 1 else 0), Handler)
    print("listening on 127.0.0.1:%d" % server.server_address[1], flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass
