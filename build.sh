#!/usr/bin/env bash
# Builds the app and runs Maven with the given goals (default: test): the Android steps that Maven
# can't do (AAR jars, aapt, R, BuildConfig) run first.
set -euo pipefail
cd "$(dirname "$0")"
python3 scripts/prepare_android.py
if [ $# -eq 0 ]; then set -- test; fi
mvn -B "$@"
