// Stand-in for the field-service backend (REST API, sign-in, app-version service, Socket.IO IoT gateway) used in tests and the start command.
'use strict';
const http = require('http');
const fs = require('fs');
const path = require('path');
const crypto = require('crypto');
const { Server } = require('socket.io');

const arg = (name, dflt) => { const i = process.argv.indexOf('--' + name); return i > 1 ? process.argv[i + 1] : dflt; };
const data = JSON.parse(fs.readFileSync(arg('data', path.join(__dirname, 'data.json')), 'utf8'));
const log = (...a) => console.log(...a);
process.stdout.on('error', e => { if (e.code !== 'EPIPE') throw e; }); // a reader that stopped listening does not stop the server

// ---- dates: "-2d 09:30" in the data file means two days before today at 09:30 local time
const REL = /^([+-]?\d+)d (\d\d):(\d\d)$/;
function resolve(v) {
  if (typeof v === 'string') {
    const m = REL.exec(v);
    if (!m) return v;
    const d = new Date();
    d.setDate(d.getDate() + Number(m[1]));
    d.setHours(Number(m[2]), Number(m[3]), 0, 0);
    return d.toISOString();
  }
  if (Array.isArray(v)) return v.map(resolve);
  if (v && typeof v === 'object') return Object.fromEntries(Object.entries(v).map(([k, x]) => [k, resolve(x)]));
  return v;
}
const now = () => new Date().toISOString();
const toIso = s => { const t = Date.parse(s ?? ''); return isNaN(t) ? now() : new Date(t).toISOString(); };
let clock = 0; // lastUpdated changes on every write, even twice in one millisecond
const stamp = () => { clock = Math.max(Date.now(), clock + 1); return new Date(clock).toISOString(); };
const newId = () => crypto.randomUUID();
const secret = () => crypto.randomBytes(16).toString('hex');

// ---- state, loaded from the data file
const users = data.users;
const techs = new Map(data.technicians.map(t => [t.id, { ...t }]));
const vehicles = data.vehicles;
let features = data.features;
let versions = data.versions;
const historyEntry = h => ({
  description: null, technicianIds: [], jobReference: null, ...h,
  scheduledTimeWindow: { ...h.scheduledTimeWindow, appointmentId: h.appointmentId },
  address: { ...h.address, appointmentId: h.appointmentId },
  contacts: (h.contacts ?? []).map(c => ({ companyName: null, primary: false, methods: [], ...c, appointmentId: h.appointmentId })),
});
const history = resolve(data.history ?? []).map(historyEntry);
const visits = new Map();
const attachments = new Map();
const files = new Map();   // file id -> {sig, type, bytes}; served at /files/<id>?sig=<sig>
const pending = new Map(); // image id -> upload request (POST attachments), whose bytes come by PUT
const tokens = new Map();  // access token -> user
const rec = { statuses: [], acknowledgements: [], notes: [], uploads: [], devices: [], agreements: [], vehicleAssignments: [], sessions: [], positions: [] };
function record(kind, entry) {
  const e = { ...entry, at: now() };
  rec[kind].push(e);
  log(`${kind}: ${JSON.stringify(e)}`);
}

function putVisit(raw) {
  const v = resolve(raw), id = String(v.id), w = v.scheduledTimeWindow;
  const visit = {
    id, description: v.description ?? null,
    scheduledDate: v.scheduledDate ?? w?.scheduledStartTime,
    scheduledTimeWindow: w ? { id: w.id ?? null, visitId: id, scheduledStartTime: w.scheduledStartTime, scheduledEndTime: w.scheduledEndTime } : null,
    jobType: v.jobType ?? '',
    address: { id: null, fullAddress: '', latitude: 0, longitude: 0, ...v.address, visitId: id },
    dispatchTime: v.dispatchTime ?? now(), lastUpdated: stamp(),
    contacts: (v.contacts ?? []).map(c => ({ companyName: null, primary: false, methods: [], ...c, visitId: id })),
    acknowledgementState: v.acknowledgementState ?? '', status: v.status ?? 'dispatched',
    jobId: v.jobId ?? null, appointmentId: v.appointmentId ?? null, technicianIds: v.technicianIds ?? [],
    jobSequenceNumber: v.jobSequenceNumber ?? 1, jobReference: v.jobReference ?? null, isMultiDay: false,
  };
  if (isNaN(Date.parse(visit.scheduledDate))) fail(400, 'a visit needs scheduledDate or scheduledTimeWindow');
  visits.set(id, visit);
  return visit;
}
const visitOut = v => ({ ...v, isMultiDay: !!v.jobReference && [...visits.values()].some(o => o !== v && o.jobReference === v.jobReference) });

const author = t => t ? { id: t.id, name: `${t.firstName} ${t.lastName}`, initials: t.initials } : null;
function addFile(id, type, bytes) {
  const sig = secret();
  files.set(id, { sig, type, bytes });
  return `/files/${encodeURIComponent(id)}?sig=${sig}`;
}
const content = f => f.base64 ? Buffer.from(f.base64, 'base64') : Buffer.from(f.text ?? '', 'utf8');
const image = (id, url, order) => ({ id, thumbnailUrl: url, fullSizeUrl: url, thumbnailPath: '', fullsizePath: '', order, synced: true, localId: -1 });
const signature = (id, url, visit, contactId) => ({
  id, thumbnailUrl: url, fullSizeUrl: url, thumbnailPath: '', fullsizePath: '',
  contactName: visit?.contacts.find(c => c.id === contactId)?.name ?? null, contactId: contactId ?? null, localId: -1,
});
function attachmentFor(id, f, techId, createdWhen) {
  let a = attachments.get(id);
  if (!a) {
    a = { id, appointmentId: f.appointmentId ?? visits.get(f.visitId)?.appointmentId ?? '', jobId: f.jobId, visitId: f.visitId,
      note: null, photos: [], signature: null, documents: [], createdWhen, synced: true, author: author(techs.get(techId)) };
    attachments.set(id, a);
  }
  return a;
}

for (const raw of data.visits) putVisit(raw);
for (const x of resolve(data.attachments ?? [])) {
  const a = attachmentFor(x.id, x, x.authorId, x.createdWhen ?? now());
  a.note = x.note ?? null;
  a.photos = (x.photos ?? []).map(p => image(p.id, addFile(p.id, p.contentType, content(p)), p.order ?? 0));
  const s = x.signature;
  if (s) a.signature = signature(s.id, addFile(s.id, s.contentType, content(s)), visits.get(x.visitId), s.contactId);
  a.documents = (x.documents ?? []).map(d => {
    const bytes = content(d);
    return { id: d.id, documentUrl: addFile(d.id, d.mimeType, bytes), fileName: d.fileName, mimeType: d.mimeType, order: d.order ?? 0, size: bytes.length, localId: -1, status: 'NONE' };
  });
}

// ---- helpers for handlers
function fail(status, message) { throw Object.assign(new Error(message), { status }); }
function need(body, ...keys) {
  for (const k of keys) if (body?.[k] === undefined || body[k] === null || body[k] === '') fail(400, `${k} missing`);
  return body;
}
const mine = c => [...visits.values()].filter(v => v.technicianIds.includes(c.tech.id));
function myVisit(c, id) {
  const v = visits.get(String(id));
  if (!v || !v.technicianIds.includes(c.tech.id)) fail(404, `no visit ${id} for this technician`);
  return v;
}
function driver(c) {
  if (!c.tech.isDriver) fail(403, 'not a driver');
  return c.tech;
}
// timezoneOffset is "+05:30" (DateFormatter.getTimeZoneId); an unencoded '+' arrives as a space
function offsetMinutes(s) {
  const m = /^([+\- ]?)(\d{1,2}):?(\d\d)$/.exec(s ?? '');
  if (!m) return -new Date().getTimezoneOffset();
  return (m[1] === '-' ? -1 : 1) * (Number(m[2]) * 60 + Number(m[3]));
}

// A new password ends the user's sessions: their tokens are refused from then on.
function changePassword(c, name) {
  const user = users.find(u => u.username === name) ?? fail(404, `no user ${name}`);
  user.password = String(need(c.body, 'password').password);
  for (const [token, owner] of tokens) if (owner === user) tokens.delete(token);
  log(`password changed: ${name}`);
}

// ---- handlers: return undefined for 204, {raw, type} for bytes, anything else as JSON
function signIn(c) {
  const m = /^Basic\s+(\S+)$/i.exec(c.req.headers.authorization ?? '');
  const pair = m ? Buffer.from(m[1], 'base64').toString('utf8') : '';
  const i = pair.indexOf(':');
  const user = i > 0 && users.find(u => u.username === pair.slice(0, i) && u.password === pair.slice(i + 1));
  if (!user) fail(401, 'wrong username or password');
  const token = secret() + secret();
  tokens.set(token, user);
  log(`sign-in: ${user.username} (technician ${user.technicianId})`);
  return { token, tokenType: 'Bearer', accessToken: token };
}

function versionStatus(c, appId, platform, version) {
  const v = versions.find(x => x.appId === appId && x.platform.toLowerCase() === platform.toLowerCase() && x.version === version);
  if (!v) fail(404, `unknown version ${appId}/${platform}/${version}`);
  return { message: v.message ?? '', status: v.status, link: v.link ?? '' };
}

function eula(c) {
  const text = String(data.eulaText ?? '').replace(/[<&]/g, ch => (ch === '<' ? '&lt;' : '&amp;'));
  return { raw: Buffer.from(`<!DOCTYPE html><html><body><h1>Terms of use</h1><p>${text}</p></body></html>`), type: 'text/html; charset=utf-8' };
}

function userInfo(c) {
  const t = c.tech;
  return { id: t.id, firstName: t.firstName, lastName: t.lastName, initials: t.initials, isDriver: !!t.isDriver, avatarUrl: t.avatarUrl ?? null,
    eulaAccepted: !!t.eulaAccepted, eulaUrl: `${c.origin}/eula?locale=${encodeURIComponent(c.q.get('locale') ?? 'en')}`, accountId: t.accountId };
}

function visitList(c) {
  const type = (c.q.get('type') ?? '').toUpperCase();
  if (!['TODAY', 'OVERDUE', 'UPCOMING'].includes(type)) fail(400, 'type must be TODAY, OVERDUE or UPCOMING');
  const off = offsetMinutes(c.q.get('timezoneOffset')) * 60000;
  const day = iso => Math.floor((Date.parse(iso) + off) / 86400000);
  const today = day(now());
  return mine(c).filter(v => {
    const d = day(v.scheduledDate);
    if (type === 'TODAY') return d === today;
    if (type === 'UPCOMING') return d > today;
    return d < today && v.status.toLowerCase() !== 'finished';
  }).map(v => ({ id: v.id, lastUpdated: v.lastUpdated }));
}

const STATUSES = ['dispatched', 'onmyway', 'started', 'finished']; // VisitStatus values, compared as VisitMapper does
function putStatus(c, id) {
  const v = myVisit(c, id), b = need(c.body, 'status');
  if (!STATUSES.includes(String(b.status).toLowerCase())) fail(400, `unknown status ${b.status}`);
  v.status = b.status;
  v.lastUpdated = stamp();
  record('statuses', { visitId: v.id, status: b.status, modifiedWhen: b.modifiedWhen ?? null, technicianId: c.tech.id });
}

function acknowledge(c) {
  const b = need(c.body, 'ids', 'state');
  if (!Array.isArray(b.ids) || !['received', 'read', 'sent'].includes(b.state)) fail(400, 'ids must be a list and state received, read or sent');
  for (const v of b.ids.map(id => myVisit(c, id))) {
    v.acknowledgementState = b.state;
    v.lastUpdated = stamp();
  }
  record('acknowledgements', { ids: b.ids, state: b.state, technicianId: c.tech.id });
}

function listAttachments(c, jobId) {
  // a job of the technician's, or a past appointment's (contact history)
  if (!mine(c).some(v => v.jobId === jobId) && !history.some(h => h.jobId === jobId)) fail(404, `no job ${jobId} for this technician`);
  return [...attachments.values()].filter(a => a.jobId === jobId);
}

// POST attachments: a photo or a signature announces itself; the bytes follow with PUT to uploadUrl
function requestUpload(c) {
  const b = need(c.body, 'attachmentType', 'jobId', 'visitId', 'batchId', 'fileName');
  if (b.attachmentType !== 'photo' && b.attachmentType !== 'signature') fail(400, 'attachmentType must be photo or signature');
  if (b.attachmentType === 'signature') need(b, 'contactId');
  myVisit(c, b.visitId);
  const id = newId(), sig = secret();
  pending.set(id, { ...b, sig, technicianId: c.tech.id });
  return { attachmentId: id, uploadUrl: `${c.origin}/upload/${id}?sig=${sig}`, headers: {} };
}

function upload(c, id) {
  const p = pending.get(id);
  if (!p) fail(404, `no upload ${id} requested`);
  if (c.q.get('sig') !== p.sig && !c.user) fail(403, 'bad signature');
  if (!c.raw.length) fail(400, 'empty body');
  const type = c.req.headers['content-type'] ?? 'application/octet-stream';
  const a = attachmentFor(p.batchId, p, p.technicianId, toIso(p.initDate));
  if (files.has(id)) Object.assign(files.get(id), { type, bytes: c.raw }); // a retried PUT replaces the bytes
  else if (p.attachmentType === 'photo') {
    a.photos.push(image(id, addFile(id, type, c.raw), Number(p.batchOrder) || 0));
    a.photos.sort((x, y) => x.order - y.order);
  } else {
    a.signature = signature(id, addFile(id, type, c.raw), visits.get(p.visitId), p.contactId);
  }
  record('uploads', { imageId: id, attachmentType: p.attachmentType, attachmentId: a.id, jobId: p.jobId, visitId: p.visitId,
    fileName: p.fileName, contentType: type, size: c.raw.length, technicianId: p.technicianId });
}

function getFile(c, id) {
  const f = files.get(id);
  if (!f) fail(404, `no file ${id}`);
  if (c.q.get('sig') !== f.sig && !c.user) fail(403, 'bad signature');
  return { raw: f.bytes, type: f.type };
}

function postNote(c) {
  const b = need(c.body, 'jobId', 'visitId', 'batchId', 'noteText');
  myVisit(c, b.visitId);
  const a = attachmentFor(b.batchId, b, c.tech.id, toIso(b.initDate));
  a.note = { id: a.note?.id ?? newId(), text: b.noteText };
  record('notes', { attachmentId: a.id, jobId: b.jobId, visitId: b.visitId, text: b.noteText, technicianId: c.tech.id });
}

// offset is taken as a page index (the app passes its pageIndex there), limit as the page size
function contactHistory(c) {
  const ids = need(c.body, 'contactIds').contactIds;
  if (!Array.isArray(ids)) fail(400, 'contactIds must be a list');
  const end = Date.parse(c.q.get('endDateTime') ?? '');
  const start = h => Date.parse(h.scheduledTimeWindow.scheduledStartTime);
  const hits = history.filter(h => h.contacts.some(x => ids.includes(x.id)) && (isNaN(end) || start(h) <= end))
    .sort((x, y) => start(y) - start(x));
  const limit = Number(c.q.get('limit')) || hits.length, page = Number(c.q.get('offset')) || 0;
  return hits.slice(page * limit, page * limit + limit);
}

function getFeatures(c) {
  const t = c.body?.toggles;
  return Array.isArray(t) && t.length ? features.filter(f => t.includes(f.name)) : features;
}

function registerDevice(c) {
  const b = need(c.body, 'token');
  rec.devices = rec.devices.filter(d => d.token !== b.token);
  record('devices', { token: b.token, platformType: b.platformType ?? null, technicianId: c.tech.id });
}
function unregisterDevice(c) {
  const b = need(c.body, 'token');
  rec.devices = rec.devices.filter(d => !(d.token === b.token && d.technicianId === c.tech.id));
  log(`devices: unregistered ${b.token} of technician ${c.tech.id}`);
}

function agree(c) {
  c.tech.eulaAccepted = true;
  record('agreements', { technicianId: c.tech.id });
}

function technicians(c) {
  return c.q.getAll('id').map(i => techs.get(Number(i))).filter(Boolean).map(t => ({
    id: t.id, firstName: t.firstName, lastName: t.lastName, initials: t.initials, mobileNumber: t.mobileNumber ?? null, isCurrentUser: t.id === c.tech.id,
  }));
}

const vehicleOf = t => vehicles.find(v => v.id === t.vehicleId);
function rsa(c) {
  const r = c.tech.rsa ?? {}, veh = vehicleOf(c.tech);
  return { rsaEnabled: !!r.rsaEnabled, isActivated: !!r.isActivated, vehicleName: veh?.name ?? null, hasVehicleAssigned: !!veh,
    vin: veh?.vin ?? null, providerPhoneNumber: r.providerPhoneNumber ?? '' };
}
function assignment(c) {
  const veh = vehicleOf(driver(c));
  return { vehicleId: veh?.id ?? 0, vehicleName: veh?.name ?? null };
}
function assign(c) {
  const t = driver(c), b = need(c.body, 'vehicleId');
  const veh = vehicles.find(v => v.id === Number(b.vehicleId));
  if (!veh) fail(404, `no vehicle ${b.vehicleId}`);
  if ([...techs.values()].some(o => o !== t && o.vehicleId === veh.id)) fail(409, `vehicle ${veh.id} is assigned to another driver`);
  t.vehicleId = veh.id;
  record('vehicleAssignments', { action: 'assign', technicianId: t.id, vehicleId: veh.id, startDate: b.startDate ?? null });
}
function unassign(c) {
  const t = driver(c), vehicleId = t.vehicleId ?? null;
  t.vehicleId = null;
  record('vehicleAssignments', { action: 'unassign', technicianId: t.id, vehicleId, endDate: c.body?.endDate ?? null });
}

function replaceList(c, set) {
  if (!Array.isArray(c.body)) fail(400, 'body must be a JSON list');
  set(c.body);
  return c.body;
}

// access: user = bearer token needed; file = bearer token or the URL's sig; open = none
const R = (method, p, fn, access = 'user') => ({ method, re: new RegExp(`^${p.replace(/:\w+/g, '([^/]+)')}$`), fn, access });
const routes = [
  R('POST', '/auth/token', signIn, 'open'),
  R('GET', '/api/v1/VersionStatus/:app/:platform/:version', versionStatus, 'open'),
  R('GET', '/eula', eula, 'open'),
  R('PUT', '/upload/:id', upload, 'file'),
  R('GET', '/files/:id', getFile, 'file'),
  R('GET', '/technician', userInfo),
  R('PUT', '/technician/agreement', agree),
  R('POST', '/technician/device', registerDevice),
  R('DELETE', '/technician/device', unregisterDevice),
  R('GET', '/technicians', technicians),
  R('GET', '/visits', visitList),
  R('PUT', '/visits/acknowledge', acknowledge),
  R('GET', '/visits/:id', (c, id) => visitOut(myVisit(c, id))),
  R('PUT', '/visits/:id/status', putStatus),
  R('POST', '/attachments', requestUpload),
  R('POST', '/attachments/notes', postNote),
  R('GET', '/attachments/:jobId', listAttachments),
  R('POST', '/appointments/history', contactHistory),
  R('POST', '/features', getFeatures),
  R('GET', '/rsa', rsa),
  R('GET', '/driver/assignment', assignment),
  R('GET', '/driver/vehicles', c => driver(c) && vehicles.map(v => ({ id: v.id, name: v.name }))),
  R('POST', '/driver/assign', assign),
  R('POST', '/driver/unassign', unassign),
  // test hooks
  R('GET', '/_stub/state', () => rec, 'open'),
  R('POST', '/_stub/visits', c => visitOut(putVisit(need(c.body, 'id'))), 'open'),
  R('POST', '/_stub/history', c => { const h = historyEntry(resolve(need(c.body, 'appointmentId', 'scheduledTimeWindow'))); history.push(h); return h; }, 'open'),
  R('DELETE', '/_stub/visits/:id', (c, id) => { if (!visits.delete(id)) fail(404, `no visit ${id}`); }, 'open'),
  R('PUT', '/_stub/features', c => replaceList(c, l => { features = l; }), 'open'),
  R('PUT', '/_stub/versions', c => replaceList(c, l => { versions = l; }), 'open'),
  R('PUT', '/_stub/users/:name/password', changePassword, 'open'),
];

// file URLs are kept as paths and made absolute for the host the client used
const URL_KEYS = new Set(['documentUrl', 'thumbnailUrl', 'fullSizeUrl']);
function sendJson(res, status, obj, origin) {
  const body = JSON.stringify(obj, (k, v) => (URL_KEYS.has(k) && typeof v === 'string' && v.startsWith('/') ? origin + v : v));
  res.writeHead(status, { 'Content-Type': 'application/json; charset=utf-8', 'Content-Length': Buffer.byteLength(body) }).end(body);
}

const server = http.createServer(async (req, res) => {
  const url = new URL(req.url, 'http://localhost');
  const chunks = [];
  for await (const ch of req) chunks.push(ch);
  const c = { req, q: url.searchParams, raw: Buffer.concat(chunks), origin: `http://${req.headers.host ?? `127.0.0.1:${server.address().port}`}` };
  res.on('finish', () => log(`${req.method} ${url.pathname}${url.search} -> ${res.statusCode}`));
  try {
    const route = routes.find(r => r.method === req.method && r.re.test(url.pathname));
    if (!route) fail(404, `no endpoint ${req.method} ${url.pathname}`);
    const bearer = /^Bearer\s+(\S+)$/i.exec(req.headers.authorization ?? '');
    c.user = bearer ? tokens.get(bearer[1]) : undefined;
    c.tech = c.user && techs.get(c.user.technicianId);
    if (route.access === 'user' && !c.tech) fail(401, 'missing or unknown bearer token');
    if (c.raw.length && route.access !== 'file') {
      try { c.body = JSON.parse(c.raw.toString('utf8')); } catch { fail(400, 'body is not JSON'); }
    }
    const params = route.re.exec(url.pathname).slice(1).map(decodeURIComponent);
    const out = route.fn(c, ...params);
    if (out === undefined) res.writeHead(204).end();
    else if (Buffer.isBuffer(out.raw)) res.writeHead(200, { 'Content-Type': out.type, 'Content-Length': out.raw.length }).end(out.raw);
    else sendJson(res, 200, out, c.origin);
  } catch (e) {
    if (!e.status) console.error(e);
    sendJson(res, e.status ?? 500, { error: e.message }, c.origin);
  }
});

// ---- IoT gateway: the app emits startSession and position, each with an ack callback that it
// reads as (eventName, detail) (app/gateway/session/SocketIOMessagingService.kt)
const io = new Server(server, { path: '/ws-receiver' });
io.on('connection', socket => {
  const token = socket.handshake.query.token;
  const user = tokens.get(token);
  let session = null;
  log(`gateway: connected ${socket.id} (${user ? user.username : 'unknown token'})`);
  socket.on('startSession', (msg, ack) => {
    if (typeof ack !== 'function') return;
    if (!user) return ack('sessionFailed', 'unknown token');
    const pos = msg?.schema?.position;
    if (typeof msg?.id !== 'string' || !pos) return ack('sessionFailed', 'startSession needs id and schema.position');
    session = { sessionId: msg.id, socketId: socket.id, technicianId: user.technicianId, thingType: msg.thingType ?? null,
      clientProtocolVersion: msg.clientProtocolVersion ?? null, dynamic: pos.dynamic ?? [], static: pos.static ?? null, token: pos.token ?? null };
    record('sessions', session);
    ack('sessionEstablished', { sessionId: msg.id });
  });
  socket.on('position', (msg, ack) => {
    if (typeof ack !== 'function') return;
    if (!session) return ack('error', 'no session; emit startSession first');
    if (msg?.id !== session.sessionId || !Array.isArray(msg.data)) return ack('error', 'position needs the session id and a data list');
    const named = session.dynamic.length === msg.data.length ? Object.fromEntries(session.dynamic.map((k, i) => [k, msg.data[i]])) : null;
    record('positions', { sessionId: session.sessionId, technicianId: session.technicianId, data: msg.data, named });
    ack('ack', { sessionId: session.sessionId, received: rec.positions.length });
  });
  socket.on('disconnect', reason => log(`gateway: disconnected ${socket.id} (${reason})`));
});

server.listen(Number(arg('port', 0)) || 0, '127.0.0.1', () => log(`listening on http://127.0.0.1:${server.address().port}`));
