// Stand-in for the Facebook SDK's FileLruCache.Limits, renamed by R8 (1 MB, 1024 files).
package Q5;

public class c_2 {
}
