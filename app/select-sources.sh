#!/bin/bash
# Copies the files of src/main/java that app/sources.list takes in to the folder that the
# compilers read. Each line of the list is a glob under src/main/java (** spans folders);
# a line that starts with "-" leaves the files it matches out again; # starts a comment.
set -e
SRC=$1; OUT=$2; LIST=$3
shopt -s globstar nullglob
rm -rf "$OUT"; mkdir -p "$OUT"
declare -A take
cd "$SRC"
while IFS= read -r line || [ -n "$line" ]; do
  line=${line%%#*}; line=$(echo "$line" | xargs)
  [ -z "$line" ] && continue
  if [[ $line == -* ]]; then
    for f in ${line#-}; do [ -f "$f" ] && unset "take[$f]"; done
  else
    for f in $line; do [ -f "$f" ] && take[$f]=1; done
  fi
done < "$LIST"
for f in "${!take[@]}"; do printf '%s\0' "$f"; done | xargs -0 -r cp --parents -t "$OUT"
echo "select-sources: ${#take[@]} files"
