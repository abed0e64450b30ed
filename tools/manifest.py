#!/usr/bin/env python3
# Writes src/main/AndroidManifest.xml from the helpers' fragments /work/tools/manifest-*.txt
import glob,re,sys
dest='/work/main/src/main/AndroidManifest.xml'
if len(sys.argv)>2 and sys.argv[1]=='--out': dest=sys.argv[2]
app_attr=''; body=[]
for f in sorted(glob.glob('/work/tools/manifest-*.txt')):
    t=open(f).read()
    for line in t.splitlines():
        if line.strip().startswith('android:name=') and 'root' in f:
            app_attr=' '+line.strip()
    t='\n'.join(l for l in t.splitlines() if not (l.strip().startswith('android:name=') and 'root' in f))
    body.append(t.strip())
seen=set(); out=[]
# drop duplicate component declarations (same android:name)
text='\n'.join(body)
blocks=re.split(r'(?=<(?:activity|receiver|service|provider|meta-data)\b)',text)
for b in blocks:
    m=re.match(r'<(activity|receiver|service|provider|meta-data)\b[^>]*android:name="([^"]+)"',b)
    if m:
        if m.group(2) in seen: continue
        seen.add(m.group(2))
    out.append(b)
ind='\n'.join('        '+l for l in ''.join(out).splitlines())
m='''<?xml version="1.0" encoding="utf-8"?>
<manifest xmlns:android="http://schemas.android.com/apk/res/android"
    package="com.selvovel.ownerrent">
    <uses-sdk android:minSdkVersion="16" android:targetSdkVersion="28"/>
    <uses-permission android:name="android.permission.INTERNET"/>
    <uses-permission android:name="android.permission.ACCESS_NETWORK_STATE"/>
    <uses-permission android:name="android.permission.READ_PHONE_STATE"/>
    <uses-permission android:name="android.permission.WRITE_EXTERNAL_STORAGE"/>
    <uses-permission android:name="android.permission.READ_EXTERNAL_STORAGE"/>
    <uses-permission android:name="android.permission.ACCESS_FINE_LOCATION"/>
    <uses-permission android:name="android.permission.ACCESS_COARSE_LOCATION"/>
    <uses-permission android:name="android.permission.CALL_PHONE"/>
    <uses-permission android:name="android.permission.READ_CONTACTS"/>
    <application%s android:label="@string/app_name" android:theme="@style/AppTheme">
%s
    </application>
</manifest>
''' % (app_attr, ind)
open(dest,'w').write(m)
