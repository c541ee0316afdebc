#!/usr/bin/env python3
"""Stand-in for the app's PHP backend (not the real one, which can't be had here).

It answers, over HTTPS on this machine, every call the app makes to recipes.example,
cookbook.example, foodsite.example and app-server.example (the tests resolve those hosts to
127.0.0.1), computing each reply from its data file (data.json beside it, or the file named on the
command line):

  GET  /webs/{veg,nonveg,sweet,pitha,rice,saaga}.php   recipes of that category
  POST /webs/recipes.php            rid    [that recipe's full record], [] for an unknown rid
  GET  /webs/restaurants.php                restaurants
  POST /webs/restaurants-detail.php resid  [that restaurant's full record], [] for an unknown resid
  GET  /webs/books.php                      books
  GET  /webs/video.php                      videos (youtubepath is a full embed URL)
  POST /webs/index.php              tag=aboutus: {"aboutus": HTML}
                                    tag=contact, name, email, subject, msg: checks the fields, appends
                                    the message to messages.txt beside the data file, and answers
                                    {"error": bool, "error_msg": text}
  GET  /images/NAME.png                     a small one-colour placeholder image

Start it alone (port 443 needs root; the key and certificate are made by `mvn generate-test-resources`):
  python3 stubs/backend.py --cert target/ssl/server.crt --key target/ssl/server.key [DATA.json]
"""
import argparse
import json
import os
import ssl
import struct
import zlib
from datetime import datetime, timezone
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

CATEGORIES = {"veg.php": "veg", "nonveg.php": "nonveg", "sweet.php": "sweet",
              "pitha.php": "pitha", "rice.php": "rice", "saaga.php": "saga"}
LIST_FIELDS = ("rid", "name_of_recipes", "imgpath")
RESTAURANT_FIELDS = ("resid", "name_of_restaurants", "rimage", "address")
CONTACT_FIELDS = ("name", "email", "subject", "msg")


def placeholder_png(name, width=64, height=48):
    """A PNG of one solid colour, the colour taken from the image's name."""
    r, g, b = zlib.crc32(name.encode()).to_bytes(4, "big")[:3]
    row = b"\x00" + bytes((r, g, b)) * width
    raw = zlib.compress(row * height)

    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))
    header = struct.pack(">IIBBBBB", width, height, 8, 2, 0, 0, 0)
    return b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", header) + chunk(b"IDAT", raw) + chunk(b"IEND", b"")


def find(records, key, value):
    return [r for r in records if value is not None and r[key] == value]


class Backend:
    def __init__(self, data_file):
        with open(data_file, encoding="utf-8") as f:
            self.data = json.load(f)
        self.messages = os.path.join(os.path.dirname(os.path.abspath(data_file)), "messages.txt")

    def get(self, name):
        d = self.data
        if name in CATEGORIES:
            return [{k: r[k] for k in LIST_FIELDS} for r in d["recipes"] if r["category"] == CATEGORIES[name]]
        if name == "restaurants.php":
            return [{k: r[k] for k in RESTAURANT_FIELDS} for r in d["restaurants"]]
        if name == "books.php":
            return d["books"]
        if name == "video.php":
            return d["videos"]
        return None

    def post(self, name, form):
        if name == "recipes.php":
            return [{k: v for k, v in r.items() if k != "category"} for r in find(self.data["recipes"], "rid", form.get("rid"))]
        if name == "restaurants-detail.php":
            return find(self.data["restaurants"], "resid", form.get("resid"))
        if name == "index.php":
            tag = form.get("tag")
            if tag == "aboutus":
                return {"aboutus": self.data["aboutus"]}
            if tag == "contact":
                return self.contact(form)
            return {"error": True, "error_msg": "Unknown tag: %s" % tag}
        return None

    def contact(self, form):
        missing = [k for k in CONTACT_FIELDS if not form.get(k, "").strip()]
        if missing:
            return {"error": True, "error_msg": "Please fill in: " + ", ".join(missing)}
        entry = {k: form[k] for k in CONTACT_FIELDS}
        entry["time"] = datetime.now(timezone.utc).isoformat()
        with open(self.messages, "a", encoding="utf-8") as f:
            f.write(json.dumps(entry) + "\n")
        return {"error": False, "error_msg": "Thank you %s, your message has been received." % form["name"].strip()}


def handler(backend):
    class Handler(BaseHTTPRequestHandler):
        def reply(self, body, kind="application/json"):
            if body is None:
                self.send_error(404)
                return
            if kind == "application/json":
                body = json.dumps(body).encode("utf-8")
            self.send_response(200)
            self.send_header("Content-Type", kind)
            self.send_header("Content-Length", str(len(body)))
            self.end_headers()
            self.wfile.write(body)

        def do_GET(self):
            path = urlsplit(self.path).path
            if path.startswith("/images/") and path.endswith(".png"):
                self.reply(placeholder_png(path), "image/png")
            elif path.startswith("/webs/"):
                self.reply(backend.get(path[len("/webs/"):]))
            else:
                self.reply(None)

        def do_POST(self):
            path = urlsplit(self.path).path
            length = int(self.headers.get("Content-Length") or 0)
            fields = parse_qs(self.rfile.read(length).decode("utf-8"), keep_blank_values=True)
            form = {k: v[0] for k, v in fields.items()}
            self.reply(backend.post(path[len("/webs/"):], form) if path.startswith("/webs/") else None)

    return Handler


def main():
    here = os.path.dirname(os.path.abspath(__file__))
    parser = argparse.ArgumentParser(description="HTTPS stand-in for the app's backend")
    parser.add_argument("data", nargs="?", default=os.path.join(here, "data.json"))
    parser.add_argument("--cert", required=True, help="PEM certificate naming the four hosts")
    parser.add_argument("--key", required=True, help="PEM private key")
    parser.add_argument("--host", default="127.0.0.1")
    parser.add_argument("--port", type=int, default=443)
    args = parser.parse_args()
    context = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    context.load_cert_chain(args.cert, args.key)
    server = ThreadingHTTPServer((args.host, args.port), handler(Backend(args.data)))
    server.socket = context.wrap_socket(server.socket, server_side=True)
    print("backend stand-in on https://%s:%d" % (args.host, args.port), flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
