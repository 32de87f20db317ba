// Run by gmavenplus in the initialize phase (pom.xml): copies the built part of src/main/java, turns each
// AAR into its classes.jar on the class paths, and runs aapt over the app's and the AARs' resources.
import groovy.ant.AntBuilder
import groovy.xml.XmlSlurper
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def base = project.basedir.absolutePath
def target = project.build.directory
def ant = new AntBuilder()

// 1. Sources: src/main/java less the not-yet-built list.
def src = new File(target, 'java-src')
ant.delete(dir: src, quiet: true)
ant.copy(todir: src, preservelastmodified: true) {
    fileset(dir: "$base/src/main/java") {
        project.properties['not.yet.built'].split(/\s+/).findAll { it }.each { exclude(name: it) }
    }
}
project.addCompileSourceRoot("$base/stubs")
project.addCompileSourceRoot("$target/generated-sources/r")

// 2. AARs: unpack once, put classes.jar (and libs/*.jar) in their place, gather res/ and R packages.
def handler = new DefaultArtifactHandler('aar')
handler.addedToClasspath = true
handler.extension = 'jar'
handler.language = 'java'
def resolved = project.@resolvedArtifacts
def extra = []
def resDirs = []
def packages = []
resolved.findAll { it.type == 'aar' && it.file }.each { a ->
    def dir = new File(target, "aar/${a.groupId}-${a.artifactId}-${a.version}")
    if (!new File(dir, '.done').exists()) {
        ant.delete(dir: dir, quiet: true)
        ant.unzip(src: a.file, dest: dir)
        def values = new File(dir, 'res')
        if (values.exists()) values.eachFileRecurse { f ->
            if (f.name.endsWith('.xml') && f.parentFile.name.startsWith('values')) {
                def t = f.text
                def u = t.replaceAll(/<id name="([^"]*)"\s*\/>/, '<item type="id" name="$1"/>')
                         .replaceAll(/<attr name="android:lStar"\s*\/>/, '')
                if (u != t) f.text = u
            }
        }
        if (!new File(dir, 'classes.jar').exists()) ant.jar(destfile: new File(dir, 'classes.jar')) { }
        new File(dir, '.done').text = 'ok'
    }
    a.file = new File(dir, 'classes.jar')
    a.artifactHandler = handler
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.each { j ->
        def x = new DefaultArtifact(a.groupId, "${a.artifactId}-${j.name - '.jar'}", a.version, a.scope, 'jar', null, handler)
        x.file = j
        extra << x
    }
    def res = new File(dir, 'res')
    if (res.exists() && res.list().length > 0) resDirs << res.absolutePath
    def manifest = new File(dir, 'AndroidManifest.xml')
    if (manifest.exists()) {
        def pkg = new XmlSlurper().parse(manifest).@package.text()
        if (pkg && !packages.contains(pkg)) packages << pkg
    }
}
resolved.addAll(extra)

// 3. Resources: R.java for the app and each AAR package, and the resource table Robolectric loads.
def rDir = new File(target, 'generated-sources/r')
ant.delete(dir: rDir, quiet: true)
rDir.mkdirs()
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', "$base/src/main/AndroidManifest.xml",
           '-S', "$base/src/main/res"]
resDirs.each { cmd += ['-S', it] }
cmd += ['-I', project.properties['framework.res'], '-J', rDir.absolutePath, '-F', "$target/app-resources.apk"]
if (packages) cmd += ['--extra-packages', packages.join(':')]
def p = new ProcessBuilder(cmd as String[]).redirectErrorStream(true).start()
def out = p.inputStream.text
if (p.waitFor() != 0) throw new RuntimeException("aapt failed:\n$out")
