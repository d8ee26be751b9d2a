#!/usr/bin/env bash
# Compiles every source but the old R files (mvn -Pwhole compile) and prints the javac errors per folder.
# With a file argument, counts the errors of a log of that compile instead.
cd "$(dirname "$0")/.."
log=${1:-target/whole-compile.log}
if [ -z "${1:-}" ]; then
  mkdir -p target
  mvn -B -Pwhole compile >"$log" 2>&1
fi
grep -oE '^\[ERROR\] /[^:]+\.(java|kt):' "$log" | sed -E 's#^\[ERROR\] ##; s#/[^/]+:$##; s#^.*/src/main/java/##; s#^.*/stubs/java/#stubs: #' \
  | sort | uniq -c | sort -k2
echo "total: $(grep -cE '^\[ERROR\] /[^:]+\.(java|kt):' "$log")"
