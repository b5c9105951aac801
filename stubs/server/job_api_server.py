#!/usr/bin/env python3
"""Stand-in for the app's job API server: serves the six calls the app makes,
computed on each request from a JSON data file named on the command line.

Usage: python3 job_api_server.py [--port PORT] [DATA_FILE]
"""
import argparse
import json
import os
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

PAGE_SIZE = 10
DATA_FILE = None


def parse_date(text):
    parts = text.strip().split("-")
    if len(parts) != 3 or not all(p.isdecimal() for p in parts):
        raise ValueError("date must be Y-M-D")
    return tuple(int(p) for p in parts)


def page_of(items, params):
    raw = params.get("page", "1")
    if not raw.isdecimal() or int(raw) < 1:
        raise ValueError("page must be an integer >= 1")
    start = (int(raw) - 1) * PAGE_SIZE
    return items[start:start + PAGE_SIZE]


def need_category(params):
    if not params.get("category_id"):
        raise ValueError("category_id is required")
    return params["category_id"]


def answer(path, params, data):
    if path == "/latest_jobs":
        return {"jobposts": data["jobposts"][-PAGE_SIZE:][::-1]}
    if path == "/job_root_categories":
        return {"jobrootcategories": data["jobrootcategories"]}
    if path == "/job_sub_categories":
        cid = need_category(params)
        return {"jobcategories": [c for c in data["jobcategories"] if c["root_id"] == cid]}
    if path == "/job_list":
        cid = need_category(params)
        posts = [p for p in data["jobposts"] if p["category_id"] == cid]
        return {"jobposts": page_of(posts, params)}
    if path == "/current_affairs_categories":
        return {"currentcategories": data["currentcategories"]}
    if path == "/current_affairs_list":
        cid = need_category(params)
        items = [a for a in data["currentaffairs"] if a["category_id"] == cid]
        date = params.get("date", "")
        if date:
            wanted = parse_date(date)
            items = [a for a in items if parse_date(a["published_date"]) == wanted]
        return {"currentaffairs": page_of(items, params)}
    return None


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        params = {k: v[0] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
        with open(DATA_FILE, encoding="utf-8") as f:
            data = json.load(f)
        try:
            status, body = 200, answer(url.path, params, data)
            if body is None:
                status, body = 404, {"error": "Not found"}
        except ValueError as e:  # bad request parameters
            status, body = 400, {"error": str(e)}
        raw = json.dumps(body).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(raw)))
        self.end_headers()
        self.wfile.write(raw)

    def log_message(self, format, *args):
        pass


def main():
    global DATA_FILE
    here = os.path.dirname(os.path.abspath(__file__))
    parser = argparse.ArgumentParser(description="Stand-in job API server.")
    parser.add_argument("--port", type=int, default=8080)
    parser.add_argument("data_file", nargs="?", default=os.path.join(here, "sample_data.json"))
    args = parser.parse_args()
    DATA_FILE = args.data_file
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    print(f"serving {DATA_FILE} on http://127.0.0.1:{args.port}/", flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
