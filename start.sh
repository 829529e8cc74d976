#!/usr/bin/env bash
# The start command (README "Start"): the stand-in server of stubs/, then the app under Robolectric as
# a device runs it (src/test/java/start/AppStart.java); prints what each screen shows and saves
# target/start.png. With a user and password (bash start.sh ben ben-pass) it also skips the guide and
# logs in as that user of stubs/server/data.json, and shows the screens that follow.
set -euo pipefail
cd "$(dirname "$0")"
[ -d stubs/server/node_modules ] || (cd stubs/server && npm ci --no-audit --no-fund --loglevel=error)
mvn -B -q test -Dtest=AppStart -Dfsd.user="${1:-}" -Dfsd.password="${2:-}" -Dsurefire.failIfNoSpecifiedTests=false -DtrimStackTrace=false
