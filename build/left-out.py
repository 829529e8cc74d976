#!/usr/bin/env python3
"""Works out the "Left out" list of README.md from the compilers' errors.

Starts from every file of src/main/java and stubs/java, less the lines of the list whose reason
begins with "kept out:" (written by hand), compiles them as the build does (kotlinc over Kotlin and
Java, then javac), leaves out each file that has an error, with its first error as the reason, and
repeats until what is left compiles. Needs one `mvn -B compile` first (for target/classes, the
AARs' classes in target/aar-classes, and target/classpath.txt), whether that compile passed or not.

    python3 build/left-out.py            # rewrites the list in README.md
    python3 build/left-out.py --dry      # prints the list only
    python3 build/left-out.py --work DIR # its scratch folder (default target/left-out)
"""
import argparse, collections, os, re, shutil, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
README = os.path.join(ROOT, 'README.md')
T = os.path.join(ROOT, 'target')
ITEM = re.compile(r'^- `([^`]*)` — (.*)$', re.M)

def read_list():
    txt = open(README).read()
    sec = txt[txt.index('## Left out'):]
    return txt, collections.OrderedDict((m.group(1), m.group(2)) for m in ITEM.finditer(sec))

def format_list(d):
    return ''.join('- `%s` — %s\n' % (p, d[p].replace('`', "'")) for p in sorted(d))

def write_list(txt, d):
    i = txt.index('## Left out')
    lines = [l for l in txt[i:].split('\n') if not l.startswith('- `')]
    while lines and lines[-1] == '':
        lines.pop()
    open(README, 'w').write(txt[:i] + '\n'.join(lines) + '\n\n' + format_list(d))

def sources():
    files = {}
    for base in ('src/main/java', 'stubs/java'):
        for dp, _, fn in os.walk(os.path.join(ROOT, base)):
            for n in fn:
                if n.endswith(('.java', '.kt')):
                    full = os.path.join(dp, n)
                    files[os.path.relpath(full, os.path.join(ROOT, base))] = os.path.relpath(full, ROOT)
    return files

def class_index(files):
    idx = {}
    for rp in files.values():
        txt = open(os.path.join(ROOT, rp), errors='replace').read()
        m = re.search(r'^\s*package\s+([\w.]+)', txt, re.M)
        pkg = m.group(1) + '.' if m else ''
        for m in re.finditer(r'^(?:[\w@ ]*\s)?(?:class|interface|enum|object|@interface)\s+(\w+)', txt, re.M):
            idx.setdefault(pkg + m.group(1), rp)
    return idx

def main():
    ap = argparse.ArgumentParser()
    ap.add_argument('--dry', action='store_true')
    ap.add_argument('--work', default=os.path.join(T, 'left-out'))
    a = ap.parse_args()
    cp = open(os.path.join(T, 'classpath.txt')).read().strip() + ':' + os.path.join(T, 'aar-classes')
    rsrc = os.path.join(T, 'generated-sources', 'r')
    files = sources()
    idx = class_index(files)
    txt, old = read_list()
    out = collections.OrderedDict((p, r) for p, r in old.items() if r.startswith('kept out:'))
    src, kout, jout = (os.path.join(a.work, n) for n in ('src', 'kotlin', 'java'))

    def path_of(p):
        return files.get(os.path.relpath(os.path.abspath(p), src))

    def by_class(name):
        parts = name.split('.')
        for i in range(len(parts), 0, -1):
            if '.'.join(parts[:i]) in idx:
                return idx['.'.join(parts[:i])]

    def run(cmd):
        r = subprocess.run(cmd, capture_output=True, text=True)
        return r.returncode, r.stdout + r.stderr

    while True:
        for d in (src, kout, jout):
            shutil.rmtree(d, ignore_errors=True)
            os.makedirs(d)
        for rel, rp in files.items():
            if rp not in out:
                os.makedirs(os.path.dirname(os.path.join(src, rel)), exist_ok=True)
                shutil.copy(os.path.join(ROOT, rp), os.path.join(src, rel))
        errs = collections.OrderedDict()
        rc, log = run(['java', '-Xmx3g', '-cp', os.path.join(T, 'kotlinc', '*'),
                       'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '-jvm-target', '17', '-no-stdlib',
                       '-no-reflect', '-nowarn', '-Xplugin=' + os.path.join(T, 'kotlin-plugins', 'parcelize.jar'),
                       '-classpath', cp, '-d', kout, src, rsrc])
        for m in re.finditer(r'^(\S+?\.(?:kt|java)):\d+:\d+: error: (.*)$', log, re.M):
            p = path_of(m.group(1))
            if p:
                errs.setdefault(p, m.group(2))
        for m in re.finditer(r'^\s+class ([\w.]+), unresolved supertypes: (.*)$', log, re.M):
            p = by_class(m.group(1))
            if p:
                errs.setdefault(p, 'unresolved supertypes: ' + m.group(2))
        step = 'kotlinc'
        if rc == 0:
            java = [os.path.join(dp, n) for d in (src, rsrc) for dp, _, fn in os.walk(d) for n in fn if n.endswith('.java')]
            with open(os.path.join(a.work, 'files'), 'w') as f:
                f.write('\n'.join(java))
            rc, log = run(['javac', '-J-Xmx3g', '-nowarn', '-Xmaxerrs', '100000', '-proc:none', '-encoding', 'UTF-8',
                           '-cp', cp + ':' + kout, '-d', jout, '@' + os.path.join(a.work, 'files')])
            for m in re.finditer(r'^(\S+?\.java):\d+: error: (.*)$((?:\n(?!\S+?\.java:\d+: ).*){0,4})', log, re.M):
                p, msg = path_of(m.group(1)), m.group(2)
                sym = re.search(r'symbol:\s+(.*)', m.group(3))
                if msg.startswith('cannot find symbol') and sym:
                    msg = 'cannot find symbol: ' + sym.group(1).strip()
                if p:
                    errs.setdefault(p, msg)
            step = 'javac'
        if rc == 0:
            break
        if not errs:
            sys.exit(log[-4000:])
        print('%s: errors in %d files' % (step, len(errs)), file=sys.stderr)
        out.update(errs)
    print('left out %d of %d files' % (len(out), len(files)), file=sys.stderr)
    if a.dry:
        sys.stdout.write(format_list(out))
    else:
        write_list(txt, out)

if __name__ == '__main__':
    main()
