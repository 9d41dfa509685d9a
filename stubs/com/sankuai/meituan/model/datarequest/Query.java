// Stand-in for the host's search query (a module entry receives it; this module does not read it).
package com.sankuai.meituan.model.datarequest;

public class Query {
}
