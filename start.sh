#!/usr/bin/env bash
# Starts the app here: the tracking server's stand-in on a free port of 127.0.0.1, then the app in Robolectric
# (its host on this machine) from its launcher activity through RgvtrackApp. Given a user name and password it
# types them into the login screen and taps login, prints the screen it reached with its texts, saves a PNG.
# Usage: bash start.sh [USER PASSWORD]
set -euo pipefail
cd "$(dirname "$0")"
log=$(mktemp)
python3 stubs/server/tracking_server.py 0 > "$log" &
server=$!
trap 'kill $server 2>/dev/null; rm -f "$log"' EXIT
for _ in $(seq 100); do grep -q "listening on" "$log" && break; sleep 0.1; done
address=$(sed -n 's/^listening on //p' "$log" | head -n 1)
[ -n "$address" ] || { echo "the tracking stand-in did not start" >&2; exit 1; }
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false \
  -Drgvtrack.baseUrl="http://$address/" -Dstart.user="${1:-}" -Dstart.password="${2:-}" \
  -Dstart.png="$PWD/target/screen.png"
