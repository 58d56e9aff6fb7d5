#!/bin/bash
# Copies the first commit's sources (../src/main/java) to target/src and leaves out each file named
# as an argument: the app POM's exclude list of files that do not compile yet.
set -e
cd "$(dirname "$0")/../app"
rm -rf target/src; mkdir -p target; cp -r ../src/main/java target/src
for f in "$@"; do rm "target/src/$f"; done
