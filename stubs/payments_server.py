# Stand-in for the payments API server, for tests and the example: in memory, on 127.0.0.1 only.
# It follows ../shared/wire-contract.md: records, gets, searches and deletes payments, and
# calculates fees. Usage: python3 stubs/payments_server.py PORT   (0 takes a free port)
import datetime
import decimal
import itertools
import json
import sys
import threading
import uuid
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlencode, urlsplit

INVOCATION_HEADERS = ["channel", "client_key", "product", "timestamp", "idempotent_request_key",
                      "requestor", "requestor_type", "X-OPAY-Headers"]
PATH = "/recordedpayments"

records = {}  # id -> record, in the order recorded
lock = threading.Lock()
confirmation_numbers = itertools.count(1)


class ApiError(Exception):
    def __init__(self, status, code, message):
        super().__init__(message)
        self.status, self.code, self.message = status, code, message


def positive_amount(value):
    try:
        amount = decimal.Decimal(str(value))
    except (decimal.InvalidOperation, ValueError):
        amount = None
    if value is None or amount is None or not amount.is_finite() or amount <= 0:
        raise ApiError(400, "invalid_amount", "amount must be a number above zero")
    return amount


def whole_number(query, name, default):
    try:
        return int(query.get(name, [default])[0])
    except ValueError:
        raise ApiError(400, "invalid_" + name, name + " must be a whole number")


def nested_id(record, name):
    return (record.get(name) or {}).get("id")


def record_payment(body):
    positive_amount(body.get("amount"))
    with lock:
        payment_id = uuid.uuid4().hex
        assigned = {
            "id": payment_id,
            "url": PATH + "/" + payment_id,
            "status": "processing",
            "confirmation_number": "CN%08d" % next(confirmation_numbers),
            "payment_entry_date": datetime.date.today().isoformat(),
        }
        records[payment_id] = dict(body, **assigned)
    return 201, assigned


def search(query):
    if not query.get("id_customer", [""])[0]:
        raise ApiError(400, "missing_id_customer", "id_customer is required")
    page_size = whole_number(query, "page_size", 10)
    from_index = whole_number(query, "from_index", 1)
    to_index = whole_number(query, "to_index", sys.maxsize)
    one = {name: values[0] for name, values in query.items()}
    with lock:
        kept = list(records.values())
    matches = [r for r in kept
               if nested_id(r, "customer") == one["id_customer"]
               and ("id_customer_account" not in one or nested_id(r, "customer_account") == one["id_customer_account"])
               and ("confirmation_number" not in one or r.get("confirmation_number") == one["confirmation_number"])
               and ("payment_method" not in query or r.get("payment_method") in query["payment_method"])
               and ("status" not in query or r.get("status") in query["status"])
               and ("from_date" not in one or (r.get("payment_date") or "") >= one["from_date"])
               and ("to_date" not in one or (r.get("payment_date") or "9999") <= one["to_date"])]
    first = max(from_index, 1)
    last = min(first + page_size - 1, to_index, len(matches))
    page = matches[first - 1:last]
    more = bool(page) and last < len(matches)
    answer = {"list": page, "total_results_count": str(len(matches)),
              "has_more_results": "true" if more else "false"}
    if page:
        answer["from_index"], answer["to_index"] = str(first), str(last)
    if more:
        answer["url"] = PATH + "?" + urlencode(dict(query, from_index=[str(last + 1)]), doseq=True)
    return 200, answer


def calculate_fee(form):
    amount = positive_amount(form.get("amount", [None])[0])
    if not form.get("payment_schedule_type", [""])[0]:
        raise ApiError(400, "missing_payment_schedule_type", "payment_schedule_type is required")
    fee = (amount / 100).quantize(decimal.Decimal("0.01"), rounding=decimal.ROUND_HALF_UP)
    return 200, {"fee": {"fee_type": "add_to_principal", "fee_amount": "%.2f" % fee}}


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def do_GET(self):
        self.serve("GET")

    def do_POST(self):
        self.serve("POST")

    def do_DELETE(self):
        self.serve("DELETE")

    def serve(self, method):
        url = urlsplit(self.path)
        length = int(self.headers.get("Content-Length") or 0)
        raw = self.rfile.read(length).decode("utf-8") if length else ""
        try:
            if not self.headers.get("client_key") or not self.headers.get("secret"):
                raise ApiError(401, "unauthorized", "client_key and secret are required")
            status, answer = self.route(method, url.path, parse_qs(url.query), raw)
        except ApiError as e:
            status, answer = e.status, {"errors": [{"code": e.code, "message": e.message}]}
        self.answer(status, answer)

    def route(self, method, path, query, raw):
        if path == PATH and method == "POST":
            try:
                body = json.loads(raw)
            except ValueError:
                body = None
            if not isinstance(body, dict):
                raise ApiError(400, "invalid_body", "the body must be a JSON object")
            return record_payment(body)
        if path == PATH and method == "GET":
            return search(query)
        if path == "/feecalculators" and method == "POST":
            return calculate_fee(parse_qs(raw))
        if path.startswith(PATH + "/") and method in ("GET", "DELETE"):
            payment_id = path[len(PATH) + 1:]
            with lock:
                if payment_id not in records:
                    raise ApiError(404, "not_found", "no recorded payment has the id " + payment_id)
                if method == "DELETE":
                    del records[payment_id]
                    return 204, None
                return 200, dict(records[payment_id])
        raise ApiError(404, "not_found", "no such resource: " + method + " " + path)

    def answer(self, status, answer):
        self.send_response(status)
        for name in INVOCATION_HEADERS:
            if self.headers.get(name) is not None:
                self.send_header(name, self.headers.get(name))
        self.send_header("request_uuid", str(uuid.uuid4()))
        if status < 400:
            self.send_header("response_codes", str(status))
            self.send_header("response_text", self.responses[status][0])
        else:
            self.send_header("response_codes", ",".join(e["code"] for e in answer["errors"]))
            self.send_header("response_text", ",".join(e["message"] for e in answer["errors"]))
        if answer is None:
            self.end_headers()
            return
        data = json.dumps(answer).encode("utf-8")
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def log_message(self, format, *args):
        pass  # quiet: the tests read only the first line of output


if __name__ == "__main__":
    server = ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1]) if len(sys.argv) > 1 else 0), Handler)
    print("listening on http://127.0.0.1:%d" % server.server_address[1], flush=True)
    server.serve_forever()
