#!/bin/sh
# Stand-in for the Oracle server: Debian's MariaDB, run with --sql-mode=ORACLE on 127.0.0.1.
# Starts it (making a data directory outside the source tree when there is none), creates the
# database bralanix and its user bralanix/bralanix, loads to_date.sql, then db/schema.sql afresh.
set -e
cd "$(dirname "$0")/.."
DATA=${DB_DATA:-/tmp/bralanix-db}
SQL="mariadb --socket=$DATA/mysqld.sock -uroot"
if [ ! -d "$DATA/mysql" ]; then
    mkdir -p "$DATA"
    mariadb-install-db --user="$(id -un)" --datadir="$DATA" --auth-root-authentication-method=normal >/dev/null
fi
if ! $SQL -e "SELECT 1" >/dev/null 2>&1; then
    mariadbd --user="$(id -un)" --datadir="$DATA" --socket="$DATA/mysqld.sock" --pid-file="$DATA/mysqld.pid" \
        --bind-address=127.0.0.1 --port=3306 --skip-name-resolve --skip-log-bin \
        --sql-mode=ORACLE >"$DATA/server.log" 2>&1 &
    for i in $(seq 60); do $SQL -e "SELECT 1" >/dev/null 2>&1 && break; sleep 1; done
fi
$SQL -e "DROP DATABASE IF EXISTS bralanix; CREATE DATABASE bralanix;
    CREATE USER IF NOT EXISTS bralanix@'127.0.0.1' IDENTIFIED BY 'bralanix';
    GRANT ALL ON bralanix.* TO bralanix@'127.0.0.1';"
$SQL bralanix <stubs/to_date.sql
$SQL bralanix <db/schema.sql
