#!/usr/bin/env python3
"""Prints the dependency closure of build/libraries.txt (group:artifact:version:jar|aar), one
`group:artifact:version:type` a line, as pom.xml lists it (each entry non-transitive).

  python3 build/closure.py build/libraries.txt [--pom]

--pom writes them into pom.xml, between its `libraries` comments.

The registry serves only some versions of many Android artifacts, and the POMs Gradle published
name AARs as jars, so Maven can't resolve them transitively: this walks the POMs itself, takes the
highest version asked for of each artifact (the nearest served one where that one isn't served;
FORCE keeps a family at one version), and finds each artifact's type from its packaging or files.
"""
import re, os, sys, xml.etree.ElementTree as ET, urllib.request
REPO='https://repo.maven.apache.org/maven2/'
M2=os.path.expanduser('~/.m2/repository/')
CACHE=os.path.join(os.path.dirname(os.path.dirname(os.path.abspath(__file__))),'target','poms')
os.makedirs(CACHE,exist_ok=True)
def fetch(path):
    loc=M2+path
    if os.path.exists(loc): return open(loc,'rb').read()
    cache=os.path.join(CACHE, path.replace('/','_'))
    if os.path.exists(cache):
        d=open(cache,'rb').read(); return d if d else None
    try: d=urllib.request.urlopen(REPO+path,timeout=30).read()
    except Exception: d=b''
    open(cache,'wb').write(d); return d or None
def exists(path):
    if os.path.exists(M2+path): return True
    try:
        req=urllib.request.Request(REPO+path,method='HEAD'); urllib.request.urlopen(req,timeout=30); return True
    except Exception: return False
_vers={}
def served(g,a):
    if (g,a) in _vers: return _vers[(g,a)]
    d=fetch(g.replace('.','/')+'/'+a+'/maven-metadata.xml') or b''
    v=re.findall(rb'<version>([^<]+)</version>',d); _vers[(g,a)]=[x.decode() for x in v]; return _vers[(g,a)]
def vkey(v): return [int(x) if x.isdigit() else -1 for x in re.split(r'[.\-]',v)]
NS='{http://maven.apache.org/POM/4.0.0}'
def t(e,n):
    x=e.find(NS+n); 
    if x is None: x=e.find(n)
    return x.text.strip() if x is not None and x.text else None
_pom={}
def pom(g,a,v):
    k=(g,a,v)
    if k in _pom: return _pom[k]
    d=fetch(f"{g.replace('.','/')}/{a}/{v}/{a}-{v}.pom")
    if not d: _pom[k]=None; return None
    d=re.sub(rb'xmlns="[^"]+"',b'',d,count=1)
    root=ET.fromstring(d)
    props={'project.version':v,'version':v,'project.groupId':g,'pom.version':v}
    par=root.find('parent'); parent=None
    if par is not None:
        parent=pom(t(par,'groupId'),t(par,'artifactId'),t(par,'version'))
        if parent: 
            props={**parent['props'],**props}
            props['project.parent.version']=t(par,'version')
    pe=root.find('properties')
    if pe is not None:
        for c in pe: props[c.tag]=(c.text or '').strip()
    def sub(s):
        for _ in range(5):
            if not s or '${' not in s: break
            s=re.sub(r'\$\{([^}]+)\}',lambda m:props.get(m.group(1),m.group(0)),s)
        return s
    dm=dict(parent['dm']) if parent else {}
    for de in root.findall('dependencyManagement/dependencies/dependency'):
        dg,da,dv=sub(t(de,'groupId')),sub(t(de,'artifactId')),sub(t(de,'version'))
        if t(de,'scope')=='import' and dv:
            b=pom(dg,da,dv)
            if b: dm.update(b['dm'])
        else: dm[(dg,da)]=dv
    deps=[]
    for de in root.findall('dependencies/dependency'):
        sc=t(de,'scope') or 'compile'
        if sc not in ('compile','runtime') or t(de,'optional')=='true': continue
        dg,da=sub(t(de,'groupId')),sub(t(de,'artifactId'))
        dv=sub(t(de,'version')) or dm.get((dg,da))
        deps.append((dg,da,dv,t(de,'type') or None))
    res={'props':props,'dm':dm,'deps':deps,'packaging':t(root,'packaging') or 'jar'}
    _pom[k]=res; return res
SKIP={('org.jetbrains.kotlin','kotlin-stdlib'),('org.jetbrains.kotlin','kotlin-stdlib-jdk7'),('org.jetbrains.kotlin','kotlin-stdlib-jdk8'),('org.jetbrains.kotlin','kotlin-stdlib-common')}
def clean(v):
    if v is None: return None
    m=re.match(r'^[\[\(]([^,\]\)]*)',v)
    if m: v=m.group(1)
    return v.replace('+','0')
def pick(g,a,v):
    sv=served(g,a)
    if v in sv or not sv: return v
    nores=[x for x in sv if not re.search('alpha|beta|rc|dev|SNAPSHOT',x,re.I)] or sv
    hi=[x for x in nores if vkey(x)>=vkey(v)]
    return min(hi,key=vkey) if hi else max(nores,key=vkey)
FORCE={'androidx.media3':'1.5.1','com.android.support':'28.0.0','androidx.compose.ui':'1.8.2','androidx.compose.foundation':'1.8.2','androidx.compose.animation':'1.8.2','androidx.compose.runtime':'1.8.2','androidx.compose.material':'1.7.6'}
top=[l.split(':') for l in open(sys.argv[1]).read().split()]
fixed={(g,a):v for g,a,v,_ in top}
best={}
queue=[(g,a,v) for g,a,v,_ in top]
seen=set()
while queue:
    g,a,v=queue.pop()
    if (g,a) in SKIP or v is None: continue
    v=clean(v)
    if (g,a) in fixed: v=fixed[(g,a)]
    elif g in FORCE and FORCE[g] in served(g,a): v=FORCE[g]
    else:
        v=pick(g,a,v)
        if (g,a) in best and vkey(best[(g,a)])>=vkey(v): continue
    if (g,a,v) in seen: continue
    seen.add((g,a,v)); best[(g,a)]=v
    p=pom(g,a,v)
    if not p: print('NO POM',g,a,v,file=sys.stderr); continue
    for dg,da,dv,dt in p['deps']: queue.append((dg,da,dv))
out=[]
for (g,a),v in sorted(best.items()):
    p=pom(g,a,v); pk=p['packaging'] if p else 'jar'
    base=f"{g.replace('.','/')}/{a}/{v}/{a}-{v}"
    if pk=='aar' or (pk!='pom' and not exists(base+'.jar') and exists(base+'.aar')): typ='aar'
    elif pk=='pom': typ='pom'
    else: typ='jar'
    out.append(f"{g}:{a}:{v}:{typ}")
if '--pom' in sys.argv:
    deps=[]
    for line in out:
        g,a,v,t=line.split(':')
        if t=='pom': continue
        typ='' if t=='jar' else '\n      <type>aar</type>'
        deps.append(f'''    <dependency>
      <groupId>{g}</groupId>
      <artifactId>{a}</artifactId>
      <version>{v}</version>{typ}
      <exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>
    </dependency>
''')
    pom_path=os.path.join(os.path.dirname(os.path.dirname(os.path.abspath(__file__))),'pom.xml')
    pom=open(pom_path).read()
    pom=re.sub(r'(<!-- libraries: [^\n]*-->\n).*?(    <!-- /libraries -->)', lambda m: m.group(1)+''.join(deps)+m.group(2), pom, flags=re.S)
    open(pom_path,'w').write(pom)
else:
    print('\n'.join(out))
