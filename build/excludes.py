#!/usr/bin/env python3
"""Recomputes pom.xml's exclude list: the sources that don't compile yet (files still being joined).

Compiles src/main/java with javac, drops every file that has an error, and repeats until the rest compiles;
the dropped files are written between the markers in pom.xml. Needs `mvn generate-sources` run first (R, AARs).
"""
import os, re, subprocess, sys, tempfile

base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(base)
cp_file = "target/classpath.txt"
subprocess.run(["mvn", "-q", "-B", "dependency:build-classpath", "-Dmdep.outputFile=" + cp_file], check=True)
jars = [os.path.join(d, f) for d, _, fs in os.walk("target/aar-x") for f in fs if f.endswith(".jar")]
cp = ":".join(jars + [open(cp_file).read().strip()])
root = "src/main/java/"
srcs = sorted(os.path.join(d, f)[len(root):] for d, _, fs in os.walk(root) for f in fs if f.endswith(".java"))
r_java = [os.path.join(d, f) for d, _, fs in os.walk("target/generated-sources/r") for f in fs if f == "R.java"]
r_java += [os.path.join(d, f) for d, _, fs in os.walk("stubs/java") for f in fs if f.endswith(".java")]
keep = set(srcs)
while True:
    with tempfile.TemporaryDirectory() as out:
        args = ["javac", "-proc:none", "--release", "17", "-nowarn", "-Xmaxerrs", "100000", "-encoding", "UTF-8",
                "-cp", cp, "-d", out] + [root + s for s in sorted(keep)] + r_java
        log = subprocess.run(args, capture_output=True, text=True).stderr
    bad = {m[len(root):] for m in re.findall(r"^(" + re.escape(root) + r"[^:]+\.java):\d+: error", log, re.M)}
    if not bad:
        break
    keep -= bad
    print(f"{len(bad)} failing, {len(keep)} left", file=sys.stderr)
excluded = [s for s in srcs if s not in keep]
pom = open("pom.xml").read()
body = "".join(f"                        <exclude>{s}</exclude>\n" for s in excluded)
pom = re.sub(r"(<!-- files still being joined \(see README\) -->\n).*?\s*(</excludes>)",
             lambda m: m.group(1) + body + "                    " + m.group(2), pom, flags=re.S)
open("pom.xml", "w").write(pom)
print(f"{len(keep)} compile, {len(excluded)} excluded")
