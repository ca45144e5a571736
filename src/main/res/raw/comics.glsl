precision mediump float;
uniform sampler2D u_Texture0;
varying vec2 v_TexCoord;

const float px = 1.0 / 512.0;
const float levels = 5.0;

float lum(vec2 c) {
    return dot(texture2D(u_Texture0, c).rgb, vec3(0.299, 0.587, 0.114));
}

void main() {
    vec4 color = texture2D(u_Texture0, v_TexCoord);
    float gx = lum(v_TexCoord + vec2(px, 0.0)) - lum(v_TexCoord - vec2(px, 0.0));
    float gy = lum(v_TexCoord + vec2(0.0, px)) - lum(v_TexCoord - vec2(0.0, px));
    float edge = length(vec2(gx, gy));
    vec3 toon = floor(color.rgb * levels + 0.5) / levels;
    toon *= 1.0 - smoothstep(0.1, 0.3, edge);
    gl_FragColor = vec4(toon, color.a);
}
