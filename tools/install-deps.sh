#!/usr/bin/env bash
# Debian packages the build needs (run as root once per machine): aapt (aapt2), the framework resources it links
# against, unzip for the AARs.
set -euo pipefail
command -v aapt2 >/dev/null && [ -f /usr/share/android-framework-res/framework-res.apk ] && command -v unzip >/dev/null && exit 0
apt-get update
DEBIAN_FRONTEND=noninteractive apt-get install -y --no-install-recommends aapt android-framework-res unzip
