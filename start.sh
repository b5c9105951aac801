#!/usr/bin/env bash
# Starts the app: the job API server from stubs/ on this machine (with the sample data, or the data
# file given), then HomeActivity under Robolectric against it. Prints what the home screen shows and
# saves it as target/home.png; stops the server at the end.
set -euo pipefail
cd "$(dirname "$0")"
data=$(realpath "${1:-stubs/server/sample_data.json}")
port=$(python3 -c 'import socket; s = socket.socket(); s.bind(("127.0.0.1", 0)); print(s.getsockname()[1])')
python3 stubs/server/job_api_server.py --port "$port" "$data" &
server=$!
trap 'kill $server' EXIT
until (exec 3<>"/dev/tcp/127.0.0.1/$port") 2>/dev/null; do sleep 0.2; done
mvn -B -q test -Dtest=StartApp -Djob.api.url="http://127.0.0.1:$port/" -Dstart.png="$PWD/target/home.png"
