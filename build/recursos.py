#!/usr/bin/env python3
"""Paso de recursos del build, que Maven llama en generate-sources.

1. Saca las clases de cada AAR (classes.jar y libs/*.jar) a target/classes.
2. Copia los res de las AAR a target/res, con lo que el aapt v1 de Debian no lee reescrito.
3. Genera values/public.xml desde los R comprometidos, para que aapt deje cada id donde estaba.
4. Enlaza con aapt los res de la app y de las AAR en target/resources.ap_ (el que carga
   Robolectric) y escribe los R de las librerias en target/generated-sources/r; los tres R
   comprometidos se compilan tal cual y no las copias de aapt.
"""
import glob
import os
import re
import shutil
import subprocess
import xml.etree.ElementTree as ET
import zipfile

RAIZ = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(RAIZ, 'target')
AAR = os.path.join(TARGET, 'aar')
RES = os.path.join(TARGET, 'res')
GEN = os.path.join(TARGET, 'generated-sources', 'r')
ANDROID = 'http://schemas.android.com/apk/res/android'
AAPT = 'http://schemas.android.com/aapt'
R_COMPROMETIDOS = ['com/valrovel/SAE_idif/R.java', 'androidx/navigation/common/R.java',
                   'androidx/lifecycle/ktx/R.java']
# Tipos que el R comprometido no tiene: se fijan en ids de tipo libres, para que aapt no ponga
# ninguno en el 0x01 ni en los tipos de la app.
TIPOS_LIBRES = {'anim': 0x02, 'animator': 0x04, 'bool': 0x09, 'integer': 0x0a,
                'interpolator': 0x0f, 'plurals': 0x12}
# Solo el idioma por defecto y el de la app.
IDIOMA = re.compile(r'-(?!es\b)([a-z]{2,3}(-r[A-Z]{2})?|b\+[^-]+)(-|$)')

for prefijo, uri in (('android', ANDROID), ('app', 'http://schemas.android.com/apk/res-auto'),
                     ('aapt', AAPT), ('tools', 'http://schemas.android.com/tools')):
    ET.register_namespace(prefijo, uri)


def sacar_aar():
    """Descomprime cada AAR y lleva sus clases a target/classes. Devuelve los directorios."""
    clases = os.path.join(TARGET, 'classes')
    os.makedirs(clases, exist_ok=True)
    dirs = []
    for aar in sorted(glob.glob(os.path.join(AAR, '*.aar'))):
        destino = aar[:-4]
        if not os.path.isdir(destino) or os.path.getmtime(destino) < os.path.getmtime(aar):
            shutil.rmtree(destino, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(destino)
            for jar in [os.path.join(destino, 'classes.jar')] + glob.glob(os.path.join(destino, 'libs', '*.jar')):
                if os.path.isfile(jar):
                    with zipfile.ZipFile(jar) as z:
                        z.extractall(clases, [n for n in z.namelist() if not n.startswith('META-INF/')])
        dirs.append(destino)
    return dirs


def escribir(arbol, ruta):
    os.makedirs(os.path.dirname(ruta), exist_ok=True)
    arbol.write(ruta, encoding='utf-8', xml_declaration=True)


def sacar_aapt_attr(ruta, carpeta_res):
    """Lleva cada <aapt:attr> de un xml a un fichero propio y lo nombra con una referencia."""
    arbol = ET.parse(ruta)
    base = os.path.splitext(os.path.basename(ruta))[0]
    n = 0

    def recorrer(elem):
        nonlocal n
        for hijo in list(elem):
            recorrer(hijo)
            if hijo.tag == '{%s}attr' % AAPT:
                nombre = hijo.get('name').split(':')[-1]
                tipo = 'animator' if nombre == 'animation' else 'drawable'
                n += 1
                nuevo = '%s__%d' % (base, n)
                escribir(ET.ElementTree(list(hijo)[0]), os.path.join(carpeta_res, tipo, nuevo + '.xml'))
                elem.remove(hijo)
                elem.set('{%s}%s' % (ANDROID, nombre), '@%s/%s' % (tipo, nuevo))

    recorrer(arbol.getroot())
    escribir(arbol, ruta)


def arreglar_values(ruta):
    texto = open(ruta, encoding='utf-8').read()
    texto = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', texto)
    texto = re.sub(r'<macro name="[^"]+">[^<]*</macro>\s*', '', texto)
    texto = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', texto)

    def estilable(m):
        vistos = set()
        lineas = []
        for linea in m.group(0).split('\n'):
            a = re.search(r'<attr [^>]*name="([^"]+)"', linea)
            if a:
                if a.group(1) in vistos:
                    continue
                vistos.add(a.group(1))
                if a.group(1).startswith('android:'):
                    linea = re.sub(r'\s+format="[^"]*"', '', linea)
            lineas.append(linea)
        return '\n'.join(lineas)

    texto = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', estilable, texto, flags=re.S)
    open(ruta, 'w', encoding='utf-8').write(texto)


def copiar_res(origen, destino, macros):
    shutil.rmtree(destino, ignore_errors=True)
    os.makedirs(destino)
    for carpeta in sorted(os.listdir(origen)):
        if IDIOMA.search(carpeta):
            continue
        shutil.copytree(os.path.join(origen, carpeta), os.path.join(destino, carpeta))
    for ruta in glob.glob(os.path.join(destino, '*', '*.xml')):
        texto = open(ruta, encoding='utf-8').read()
        if macros and '@macro/' in texto:
            texto = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], texto)
            open(ruta, 'w', encoding='utf-8').write(texto)
        if os.path.basename(os.path.dirname(ruta)).startswith('values'):
            arreglar_values(ruta)
        elif 'aapt:attr' in texto:
            sacar_aapt_attr(ruta, destino)
    # aapt v1 no acepta un @id/x usado antes de su @+id/x: se declaran en values.
    ids = set()
    declarados = set()
    for ruta in glob.glob(os.path.join(destino, '*', '*.xml')):
        texto = open(ruta, encoding='utf-8').read()
        ids.update(re.findall(r'@\+id/(\w+)', texto))
        declarados.update(re.findall(r'<item type="id" name="(\w+)"', texto))
    if ids - declarados:
        os.makedirs(os.path.join(destino, 'values'), exist_ok=True)
        with open(os.path.join(destino, 'values', 'ids_aapt.xml'), 'w', encoding='utf-8') as f:
            f.write('<resources>\n%s</resources>\n' % ''.join(
                '    <item type="id" name="%s"/>\n' % i for i in sorted(ids - declarados)))


def definidos(carpetas):
    """(tipo, nombre) de cada recurso que definen los res dados."""
    hay = set()
    for res in carpetas:
        for carpeta in os.listdir(res):
            tipo = carpeta.split('-')[0]
            for ruta in glob.glob(os.path.join(res, carpeta, '*')):
                nombre = os.path.basename(ruta).split('.')[0]
                if tipo != 'values':
                    hay.add((tipo, nombre))
                    continue
                for elem in ET.parse(ruta).getroot():
                    etiqueta = elem.tag if elem.tag != 'item' else elem.get('type')
                    if etiqueta == 'declare-styleable':
                        for attr in elem:
                            if attr.get('format') or len(attr):
                                hay.add(('attr', attr.get('name')))
                        continue
                    if etiqueta in ('string-array', 'integer-array'):
                        etiqueta = 'array'
                    if elem.get('name'):
                        hay.add((etiqueta, elem.get('name')))
    return hay


def leer_r(ruta):
    """(tipo, nombre, id) de un R.java comprometido, sin los styleable."""
    tipo = None
    for linea in open(ruta, encoding='utf-8'):
        c = re.search(r'static final class (\w+)', linea)
        if c:
            tipo = c.group(1)
            continue
        v = re.search(r'static final int (\w+) = (0x[0-9a-fA-F]+|\d+);', linea)
        if v and tipo != 'styleable':
            yield tipo, v.group(1), int(v.group(2), 0)


def public_xml(carpetas, ruta):
    hay = definidos(carpetas)
    estilos = {n.replace('.', '_'): n for t, n in hay if t == 'style'}
    publicos = []
    ids = []
    for r in R_COMPROMETIDOS:
        for tipo, nombre, valor in leer_r(os.path.join(RAIZ, 'src', 'main', 'java', r)):
            if tipo == 'style':
                nombre = estilos.get(nombre, nombre)
            if tipo == 'id':
                ids.append(nombre)
            elif (tipo, nombre) not in hay:
                continue
            publicos.append((tipo, nombre, valor))
    for tipo, tid in TIPOS_LIBRES.items():
        nombres = sorted(n for t, n in hay if t == tipo)
        if nombres:
            publicos.append((tipo, nombres[0], 0x7f000000 | tid << 16))
    with open(ruta, 'w', encoding='utf-8') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- Generado por build/recursos.py -->\n<resources>\n')
        for nombre in ids:
            f.write('    <item type="id" name="%s"/>\n' % nombre)
        for tipo, nombre, valor in publicos:
            f.write('    <public type="%s" name="%s" id="0x%08x"/>\n' % (tipo, nombre, valor))
        f.write('</resources>\n')


def main():
    dirs = sacar_aar()
    macros = {}
    for d in dirs:
        valores = os.path.join(d, 'res', 'values', 'values.xml')
        if os.path.isfile(valores):
            macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(valores, encoding='utf-8').read()))
    app = os.path.join(RES, 'app')
    shutil.rmtree(app, ignore_errors=True)
    shutil.copytree(os.path.join(RAIZ, 'src', 'main', 'res'), app)
    carpetas = [app]
    paquetes = []
    for d in dirs:
        if os.path.isdir(os.path.join(d, 'res')):
            carpetas.append(os.path.join(RES, os.path.basename(d)))
            copiar_res(os.path.join(d, 'res'), carpetas[-1], macros)
        r_txt = os.path.join(d, 'R.txt')
        if os.path.isfile(r_txt) and os.path.getsize(r_txt):
            paquetes.append(re.search(r'package="([^"]+)"', open(os.path.join(d, 'AndroidManifest.xml')).read()).group(1))
    public_xml(carpetas, os.path.join(app, 'values', 'public.xml'))

    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    orden = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--non-constant-id',
             '-M', os.path.join(RAIZ, 'src', 'main', 'AndroidManifest.xml'),
             '-I', os.path.join(TARGET, 'android-all-14.jar'), '-J', GEN,
             '--extra-packages', ':'.join(paquetes), '-F', os.path.join(TARGET, 'resources.ap_')]
    for c in carpetas:
        orden += ['-S', c]
    subprocess.run(orden, check=True)
    for r in R_COMPROMETIDOS:
        if os.path.exists(os.path.join(GEN, r)):
            os.remove(os.path.join(GEN, r))


if __name__ == '__main__':
    main()
