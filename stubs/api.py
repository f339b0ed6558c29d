"""Stand-in for the app's web API, which can't be had here: a small working replacement that
serves Channel_List, <Kind>_List (the items of one channel id and type, page `page` of `size`)
and the logo pictures, from data.json and logo/ beside it.
Run: python3 stubs/api.py PORT"""
import json, os, sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

HERE = os.path.dirname(os.path.abspath(__file__))
with open(os.path.join(HERE, 'data.json'), encoding='utf-8') as f:
    DATA = json.load(f)


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        name = url.path.strip('/')
        q = {k: v[0] for k, v in parse_qs(url.query).items()}
        kind = name[:-len('_List')]
        if name.startswith('logo/') and os.path.isfile(os.path.join(HERE, name)):
            with open(os.path.join(HERE, name), 'rb') as f:
                return self.send(f.read(), 'image/png')
        if kind not in DATA:
            return self.send_error(404)
        items = DATA[kind]
        if kind != 'Channel':
            size, page = int(q.get('size', 12)), int(q.get('page', 1))
            items = [i for i in items if i['channel'] == q.get('id') and i['type'] == q.get('type')]
            items = items[(page - 1) * size:page * size]
        # logos are named relative to this server and handed out as its own addresses
        body = json.dumps(items, ensure_ascii=False).replace(
            '"logo": "', '"logo": "http://%s/' % self.headers['Host'])
        self.send(body.encode('utf-8'), 'application/json; charset=utf-8')

    def send(self, body, content_type):
        self.send_response(200)
        self.send_header('Content-Type', content_type)
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == '__main__':
    ThreadingHTTPServer(('127.0.0.1', int(sys.argv[1])), Handler).serve_forever()
